/* A Resolvable that holds its value. */
package unnamed;

public final class ValueHolder implements Resolvable {
	public final Object value;

	public ValueHolder(Object value) {
		this.value = value;
	}
}
