/*
 * The deprecation of a member whose declared types use the FunctionN class
 * (TypeLambda.TYPE_FILTER); kept in the member's user data under DeprecationKeys.KEY.
 */
package unnamed;

public final class FunctionNDeprecation {
}
