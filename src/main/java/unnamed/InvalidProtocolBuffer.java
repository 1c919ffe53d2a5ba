/* Input that is not a whole message; unfinishedMessage holds the fields read before the error. */
package unnamed;

import java.io.IOException;

public final class InvalidProtocolBuffer extends IOException {
	public final MessageLite unfinishedMessage;

	public InvalidProtocolBuffer(IOException cause, MessageLite unfinishedMessage) {
		super(cause.getMessage(), cause);
		this.unfinishedMessage = unfinishedMessage;
	}
}
