/*
 * The qualified name of an annotation's class.
 */
package unnamed;

public class QualifiedName extends ClassFqName {

	public QualifiedName(String name) {
		super(name);
	}
}
