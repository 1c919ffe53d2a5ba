/*
 * The Java collection classes and their read-only and mutable classes: a Java java.util.List<E>
 * is the flexible type (MutableList<E>..List<E>?). The declarations, by name, are here for
 * callers to build types with. readOnlyToMutable and mutableToReadOnly give a class's
 * counterpart; mapJavaToKotlin gives a Java class's read-only class id, kotlinToJava the Java name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlatformClassMap {
	public static final Map<ClassFqName, ClassDeclaration> readOnlyToMutable = new HashMap<>();
	public static final Map<ClassFqName, ClassDeclaration> mutableToReadOnly = new HashMap<>();
	public static final Map<String, ClassDeclaration> declarations = new HashMap<>();
	public static final Map<String, String> kotlinToJava = new HashMap<>();
	private static final Map<String, ClassIdRef> javaToKotlin = new HashMap<>();

	static {
		add("java.util.Iterator", "Iterator", "E");
		add("java.lang.Iterable", "Iterable", "E");
		add("java.util.Collection", "Collection", "E");
		add("java.util.List", "List", "E");
		add("java.util.Set", "Set", "E");
		add("java.util.Map", "Map", "KV");
	}

	public static ClassIdRef mapJavaToKotlin(String javaFqName) {
		return javaToKotlin.get(javaFqName);
	}

	private static void add(String javaName, String name, String parameters) {
		ClassDeclaration readOnly = declare("kotlin.collections." + name, parameters, Variance.OUT_VARIANCE);
		ClassDeclaration mutable = declare("kotlin.collections.Mutable" + name, parameters, Variance.INVARIANT);
		readOnlyToMutable.put(DescriptorNames.fqNameOf(readOnly), mutable);
		mutableToReadOnly.put(DescriptorNames.fqNameOf(mutable), readOnly);
		javaToKotlin.put(javaName, new ClassIdRef(readOnly.fqName));
		kotlinToJava.put(readOnly.fqName, javaName);
		kotlinToJava.put(mutable.fqName, javaName);
	}

	// Only the last parameter of a read-only class is `out` (Map<K, out V>).
	private static ClassDeclaration declare(String fqName, String parameters, Variance last) {
		List<TypeParameter> list = new ArrayList<>();
		for (int i = 0; i < parameters.length(); i++) {
			list.add(new TypeParameter(parameters.substring(i, i + 1), i == parameters.length() - 1 ? last : Variance.INVARIANT));
		}
		ClassDeclaration declaration = new ClassDeclaration(fqName, list, List.of(), false);
		declarations.put(fqName, declaration);
		return declaration;
	}
}
