/*
 * A class's fully qualified name, such as "java.util.List". Names with the same text are equal.
 */
package unnamed;

public class ClassFqName {
	public final String unsafeName;

	public ClassFqName(String unsafeName) {
		this.unsafeName = unsafeName;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ClassFqName && unsafeName.equals(((ClassFqName) o).unsafeName);
	}

	@Override
	public int hashCode() {
		return unsafeName.hashCode();
	}
}
