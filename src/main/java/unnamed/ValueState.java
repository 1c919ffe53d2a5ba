/* The Resolvable markers that hold no value. */
package unnamed;

public enum ValueState implements Resolvable {
	UNAVAILABLE, ERROR
}
