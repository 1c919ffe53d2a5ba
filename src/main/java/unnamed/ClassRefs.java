/*
 * Names classes for messages.
 */
package unnamed;

/**
 * Names a Java class for messages as "class " followed by its name.
 */
public final class ClassRefs {
	public static final ClassRefs FACTORY = new ClassRefs();

	public Object classOf(Class type) {
		return "class " + type.getName();
	}
}
