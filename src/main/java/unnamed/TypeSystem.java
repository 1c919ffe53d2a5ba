/*
 * The built-in classes Any and Nothing, one set for every type, and their types.
 */
package unnamed;

import java.util.List;

public final class TypeSystem {
	public static final TypeSystem BUILT_INS = new TypeSystem();

	public final ClassDeclaration any = new ClassDeclaration("kotlin.Any", List.of(), List.of(), false);
	public final ClassDeclaration nothing = new ClassDeclaration("kotlin.Nothing", List.of(), List.of(), true);

	public static TypeSystem builtIns(KotlinType type) {
		return BUILT_INS;
	}

	public SimpleTypeValue getNothingType() {
		return new SimpleTypeValue(nothing.constructor, List.of(), false);
	}

	public SimpleTypeValue getNullableAnyType() {
		return new SimpleTypeValue(any.constructor, List.of(), true);
	}
}
