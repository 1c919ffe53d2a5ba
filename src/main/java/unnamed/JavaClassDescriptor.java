/*
 * A class declared in Java, with the annotations its members take in addition to their own
 * (for example a default-qualifier annotation that applies to the whole class).
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public class JavaClassDescriptor extends ClassDeclaration {
	public final Lazy additionalAnnotations;

	public JavaClassDescriptor(String fqName, List<TypeParameter> parameters, List<JavaAnnotationSource> additionalAnnotations) {
		super(fqName, parameters, List.of(), false);
		this.additionalAnnotations = LazyKt.lazyOf(additionalAnnotations);
	}
}
