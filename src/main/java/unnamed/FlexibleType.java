/*
 * A flexible type: ranges from a lower to an upper bound. FlexibleTypeValue is the one kind.
 */
package unnamed;

public interface FlexibleType extends KotlinType {
}
