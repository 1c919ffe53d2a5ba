/*
 * The state of one subtyping check: whether error types equal anything, and its host.
 */
package unnamed;

public final class TypeCheckState {
	public final boolean errorTypesEqualToAnything;
	public final TypeSystemHost context;

	public TypeCheckState(boolean errorTypesEqualToAnything, TypeSystemHost context) {
		this.errorTypesEqualToAnything = errorTypesEqualToAnything;
		this.context = context;
	}
}
