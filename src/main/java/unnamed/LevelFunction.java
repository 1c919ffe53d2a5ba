/*
 * Gives the report level for the annotations of a package.
 */
package unnamed;

public interface LevelFunction {

	ReportLevel invoke(String annotationPackage);
}
