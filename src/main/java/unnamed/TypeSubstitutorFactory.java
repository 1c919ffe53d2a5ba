/*
 * Rebuilds a simple type with new arguments. The mask's bit 1 keeps the type's annotations; bit 2
 * (the upper bound's arguments, the same as the new ones) has nothing else to choose here.
 */
package unnamed;

import java.util.List;

public final class TypeSubstitutorFactory {

	public static KotlinType replace(KotlinType type, List arguments, AnnotationSet annotations, int defaults) {
		SimpleTypeValue simple = (SimpleTypeValue) type.unwrap();
		return simple.replace(arguments, (defaults & 2) != 0 ? simple.annotations : annotations);
	}
}
