/*
 * How types map to JVM names; one mode.
 */
package unnamed;

public enum TypeMappingModes {
	DEFAULT_MODE
}
