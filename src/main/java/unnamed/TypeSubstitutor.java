/*
 * Passes a type's enhancement on to a type made from it.
 */
package unnamed;

public final class TypeSubstitutor {

	public static KotlinType inheritEnhancement(KotlinType type, KotlinType origin) {
		TypeValue enhancement = ((TypeValue) origin).enhancement;
		return enhancement == null ? type : type.unwrap().withEnhancement(enhancement);
	}
}
