/*
 * Gives a class id's JVM internal name, such as "kotlin/collections/List".
 */
package unnamed;

public final class InternalNames {

	public static String internalNameOf(ClassIdRef classId) {
		return classId.fqName.replace('.', '/');
	}
}
