/*
 * A message builder that keeps the fields it does not know: unknown fields as their raw bytes, and
 * extension fields as the raw bytes of each field number.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.util.HashMap;
import java.util.Map;

public abstract class MessageBuilder extends MessageBuilderBase {
	public ByteString unknownFields = ByteString.EMPTY;
	public Map<Integer, ByteString> extensions = new HashMap<>();

	/** Appends the message's bytes of each extension after this builder's bytes of the same number, as a later occurrence on the wire. */
	public final void mergeExtensionFields(TypeMessage message) {
		for (Map.Entry<Integer, ByteString> extension : message.extensions.entrySet()) {
			extensions.merge(extension.getKey(), extension.getValue(), ByteString::concat);
		}
	}
}
