/* Thrown for the ERROR marker: the name asked for, a code and a flag. */
package unnamed;

public final class ValueException extends Exception {
	public final String name;
	public final int code;
	public final boolean recoverable;

	public ValueException(String name, int code, boolean recoverable) {
		super(name);
		this.name = name;
		this.code = code;
		this.recoverable = recoverable;
	}
}
