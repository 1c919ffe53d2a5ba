/*
 * A class id: the class's fully qualified name.
 */
package unnamed;

public final class ClassIdRef {
	public final String fqName;

	public ClassIdRef(String fqName) {
		this.fqName = fqName;
	}
}
