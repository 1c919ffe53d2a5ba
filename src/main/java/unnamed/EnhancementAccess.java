/*
 * Reads the type that a warning-only enhancement would give a type, or null.
 */
package unnamed;

public final class EnhancementAccess {

	public static TypeValue getEnhancement(TypeValue type) {
		return type.enhancement;
	}
}
