/*
 * Annotation package names. DEFAULT_PACKAGE is the package of the nullability annotations known.
 */
package unnamed;

public final class JavaAnnotationPackages {
	public static final String DEFAULT_PACKAGE = "javax.annotation";
}
