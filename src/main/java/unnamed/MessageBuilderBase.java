/* The base of message builders: builds a message and merges into the builder from another message or from parsed input. */
package unnamed;

import com.google.protobuf.CodedInputStream;

public abstract class MessageBuilderBase {
	public abstract MessageLite build();

	public abstract MessageBuilderBase mergeFrom(CodedInputStream codedInput, ExtensionRegistry extensionRegistry) throws InvalidProtocolBuffer;

	public abstract MessageBuilderBase mergeFrom(MessageLiteOrBuilder messageLite);
}
