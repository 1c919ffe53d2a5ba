/*
 * A type message: an items list, scalar fields and three nested messages, with a presence bit per
 * non-list field (0x1 enabled up to 0x1000 extraFlags, in field order). It is read from the
 * protocol-buffer wire format, one field number per field in declaration order (items 1 ..
 * extraFlags 14); TypeBuilder builds and merges it.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TypeMessage implements MessageLite {
	public static final TypeMessage DEFAULT_INSTANCE = new TypeMessage();

	public int bitField;
	public List<Integer> items = Collections.emptyList();
	public boolean enabled;
	public int mode;
	public TypeMessage primary = DEFAULT_INSTANCE;
	public int count;
	public int size;
	public int limit;
	public int offset;
	public int secondary;
	public TypeMessage tertiary = DEFAULT_INSTANCE;
	public int extra;
	public TypeMessage fallback = DEFAULT_INSTANCE;
	public int flags;
	public int extraFlags;
	public ByteString unknownFields = ByteString.EMPTY;
	public Map<Integer, ByteString> extensions = new HashMap<>();

	private TypeMessage() {
		// The initializers above ran while DEFAULT_INSTANCE was still null: the default instance is
		// its own nested default.
		primary = tertiary = fallback = this;
	}

	/** Takes what buildPartial does not copy: the builder's unknown fields and extensions. */
	public TypeMessage(TypeBuilder builder) {
		unknownFields = builder.unknownFields;
		extensions.putAll(builder.extensions);
	}

	/** Reads fields up to the end of the input (or of the current limit); on an error the fields read so far stay set. */
	public TypeMessage(CodedInputStream in, ExtensionRegistry extensionRegistry) throws InvalidProtocolBuffer {
		List<Integer> list = new ArrayList<>();
		items = Collections.unmodifiableList(list);
		try {
			for (boolean done = false; !done; ) {
				int tag = in.readTag();
				switch (tag) {
					case 0 -> done = true;
					case 8 -> list.add(in.readInt32());
					case 10 -> {
						// The packed form: one length, then the values.
						int oldLimit = in.pushLimit(in.readRawVarint32());
						while (in.getBytesUntilLimit() > 0) {
							list.add(in.readInt32());
						}
						in.popLimit(oldLimit);
					}
					case 16 -> { enabled = in.readBool(); bitField |= 0x1; }
					case 24 -> { mode = in.readInt32(); bitField |= 0x2; }
					case 34 -> { primary = nested(in, extensionRegistry, primary); bitField |= 0x4; }
					case 40 -> { count = in.readInt32(); bitField |= 0x8; }
					case 48 -> { size = in.readInt32(); bitField |= 0x10; }
					case 56 -> { limit = in.readInt32(); bitField |= 0x20; }
					case 64 -> { offset = in.readInt32(); bitField |= 0x40; }
					case 72 -> { secondary = in.readInt32(); bitField |= 0x80; }
					case 82 -> { tertiary = nested(in, extensionRegistry, tertiary); bitField |= 0x100; }
					case 88 -> { extra = in.readInt32(); bitField |= 0x200; }
					case 98 -> { fallback = nested(in, extensionRegistry, fallback); bitField |= 0x400; }
					case 104 -> { flags = in.readInt32(); bitField |= 0x800; }
					case 112 -> { extraFlags = in.readInt32(); bitField |= 0x1000; }
					default -> done = !keepField(in, tag, extensionRegistry);
				}
			}
		} catch (IOException e) {
			throw new InvalidProtocolBuffer(e, this);
		}
	}

	/** Reads a nested message; a second occurrence of the field is merged into the first, field by field. */
	private static TypeMessage nested(CodedInputStream in, ExtensionRegistry extensionRegistry, TypeMessage existing) throws IOException {
		int oldLimit = in.pushLimit(in.readRawVarint32());
		TypeMessage message = new TypeMessage(in, extensionRegistry);
		if (in.getBytesUntilLimit() != 0) {
			throw new InvalidProtocolBufferException("The input ended inside a nested message");
		}
		in.popLimit(oldLimit);
		return existing == DEFAULT_INSTANCE ? message : newBuilder(existing).mergeFrom(message).buildPartial();
	}

	/** Copies the field's bytes, tag included, to its extension or to the unknown fields; false at an end-group tag. */
	private boolean keepField(CodedInputStream in, int tag, ExtensionRegistry extensionRegistry) throws IOException {
		ByteString.Output bytes = ByteString.newOutput();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		boolean more = in.skipField(tag, out);
		out.flush();
		int number = WireFormat.getTagFieldNumber(tag);
		if (extensionRegistry.numbers.contains(number)) {
			extensions.merge(number, bytes.toByteString(), ByteString::concat);
		} else {
			unknownFields = unknownFields.concat(bytes.toByteString());
		}
		return more;
	}

	public static TypeBuilder newBuilder(TypeMessage message) {
		return TypeBuilder.create().mergeFrom(message);
	}

	public boolean hasSize() {
		return (bitField & 0x10) == 0x10;
	}

	/** The message has no required fields, so it is always initialized. */
	public boolean isInitialized() {
		return true;
	}
}
