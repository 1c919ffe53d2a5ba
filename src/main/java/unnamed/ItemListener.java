/* Hears about items, events and tracking, and is released and disposed. */
package unnamed;

public interface ItemListener {
	void onItem(int position, Object item);

	void onEvent(int position, EventSource source, EventPayload payload);

	void onEventSource(EventSource source);

	void setEnabled(TrackedItem item, boolean enabled);

	boolean isEnabledFor(TrackedItem item);

	void release();

	void dispose();
}
