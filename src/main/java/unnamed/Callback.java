/*
 * A single-method listener that receives an Event through onChange.
 */
package unnamed;

public interface Callback {

	void onChange(Event event);
}
