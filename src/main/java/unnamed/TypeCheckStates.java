/*
 * Makes type-check states. The third argument is a type preparer, of which this model has none;
 * the mask's bits 3 and 4 stand for the refiners it leaves out.
 */
package unnamed;

public final class TypeCheckStates {

	public static TypeCheckState create(boolean errorTypesEqualToAnything, TypeSystemHost context, Object preparator, int defaults) {
		return new TypeCheckState(errorTypesEqualToAnything, context);
	}
}
