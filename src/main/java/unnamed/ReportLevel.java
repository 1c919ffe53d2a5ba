/*
 * How a kind of annotation is reported: ignored, as a warning, or strictly.
 */
package unnamed;

public enum ReportLevel {
	IGNORE, WARN, STRICT
}
