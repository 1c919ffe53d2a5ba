/*
 * Where a qualifier applies: a method's return type, a value parameter, a field, a type argument
 * (type use) or a type parameter's bounds.
 */
package unnamed;

public enum ApplicabilityType {
	METHOD_RETURN_TYPE, VALUE_PARAMETER, FIELD, TYPE_USE, TYPE_PARAMETER_BOUNDS
}
