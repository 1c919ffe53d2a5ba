/* Tests of type messages: building, wire parsing through TypeBuilder, merging and list sharing. */
package unnamed;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * Messages go through a hand-written encoder and the builder's parser, checking set bits, nested
 * merging, truncation and unknown fields.
 */
public class TypeMessageTest {
	/** Writes the set fields in field-number order, the list unpacked and nested messages as length-delimited bytes. */
	static ByteString encode(TypeMessage m) throws IOException {
		ByteString.Output bytes = ByteString.newOutput();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		for (Object item : m.items) {
			out.writeInt32(1, (Integer) item);
		}
		// The array is indexed by field number minus 2, and its zeros stand at fields 4, 10 and
		// 12, the nested messages, which are written separately below.
		int[] values = {m.enabled ? 1 : 0, m.mode, 0, m.count, m.size, m.limit, m.offset, m.secondary, 0, m.extra, 0, m.flags, m.extraFlags};
		for (int f = 2; f <= 14; f++) {
			// Message bit f-2 marks field f as set, so bit 0 is field 2 and bit 12 is field 14,
			// and unset fields are skipped.
			if ((m.bitField >> (f - 2) & 1) == 0) {
				continue;
			}
			if (f == 4 || f == 10 || f == 12) {
				out.writeBytes(f, encode(f == 4 ? m.primary : f == 10 ? m.tertiary : m.fallback));
			} else {
				out.writeInt32(f, values[f - 2]);
			}
		}
		out.flush();
		return bytes.toByteString();
	}

	static TypeBuilder parse(TypeBuilder builder, ByteString bytes, ExtensionRegistry registry) throws IOException {
		builder.mergeFrom(bytes.newCodedInput(), registry);
		return builder;
	}

	static TypeMessage message(int count, int size, Integer... items) {
		TypeBuilder b = TypeBuilder.create();
		b.items = new ArrayList<>(List.of(items));
		b.count = count;
		b.size = size;
		// Builder bits sit one above message bits: 0x1 is the item list, 0x10 is count and 0x20 is
		// size, which buildPartial turns into message bits 0x8 and 0x10. A zero field stays unset
		// and is not encoded.
		b.bitField = 0x1 | (count != 0 ? 0x10 : 0) | (size != 0 ? 0x20 : 0);
		return b.buildPartial();
	}

	@Test
	public void buildsWritesAndParsesBack() throws IOException {
		TypeBuilder b = TypeBuilder.create();
		b.items = new ArrayList<>(List.of(1, -2, 300));
		b.enabled = true;
		b.mode = 3;
		b.primary = message(7, 0);
		b.count = 5;
		b.size = 6;
		b.limit = 7;
		b.offset = 8;
		b.secondary = 9;
		b.tertiary = message(0, 10);
		b.extra = 11;
		b.fallback = message(12, 12, 4);
		b.flags = 13;
		b.extraFlags = -14;
		// Builder bits 0 to 13 set every field, and the parsed message reports 0x1FFF, one bit for
		// each of fields 2 to 14.
		b.bitField = 0x3FFF;
		TypeMessage m = (TypeMessage) b.build();
		TypeMessage parsed = parse(TypeBuilder.create(), encode(m), new ExtensionRegistry()).buildPartial();
		assertEquals(0x1FFF, parsed.bitField);
		assertEquals(List.of(1, -2, 300), parsed.items);
		assertTrue(parsed.enabled);
		assertEquals(7, parsed.primary.count);
		// message(7, 0) sets only count, whose message bit is 0x8.
		assertEquals(0x8, parsed.primary.bitField);
		assertEquals(10, parsed.tertiary.size);
		assertEquals(List.of(4), parsed.fallback.items);
		assertEquals(-14, parsed.extraFlags);
		// An unset nested field reads as the default instance at any depth.
		assertSame(TypeMessage.DEFAULT_INSTANCE, parsed.primary.primary.tertiary);
		// Encoding the parsed copy gives the same bytes as the original.
		assertEquals(encode(m), encode(parsed));
	}

	@Test
	public void mergesIntoSetNestedField() throws IOException {
		TypeBuilder b = TypeBuilder.create();
		b.primary = message(1, 0);
		b.bitField = 0x8;
		TypeBuilder other = TypeBuilder.create();
		other.primary = message(0, 2);
		other.bitField = 0x8;
		// Merging into a set nested field combines the two nested messages instead of replacing
		// one: count 1 and size 2 both survive, as message bits 0x8 and 0x10.
		b.mergeFrom(other.buildPartial());
		assertEquals(1, b.primary.count);
		assertEquals(2, b.primary.size);
		assertEquals(0x18, b.primary.bitField);
		// The same field twice in one input is merged the same way.
		TypeMessage parsed = parse(TypeBuilder.create(), encode(b.buildPartial()).concat(encode(other.buildPartial())), new ExtensionRegistry()).buildPartial();
		assertEquals(0x18, parsed.primary.bitField);
		assertEquals(1, parsed.primary.count);
	}

	@Test
	public void truncatedInputKeepsWhatWasRead() throws IOException {
		TypeBuilder source = TypeBuilder.create();
		source.items = new ArrayList<>(List.of(1, 2));
		source.mode = 3;
		source.extraFlags = 14;
		// These are the builder bits for the list, mode (field 3) and extraFlags (field 14).
		source.bitField = 0x1 | 0x4 | 0x2000;
		ByteString bytes = encode(source.buildPartial());
		TypeBuilder b = TypeBuilder.create();
		b.offset = 8;
		b.bitField = 0x80;
		try {
			// Dropping the last byte leaves the final field written, extraFlags, incomplete, so
			// parsing must throw.
			parse(b, bytes.substring(0, bytes.size() - 1), new ExtensionRegistry());
			fail();
		} catch (InvalidProtocolBuffer e) {
			TypeMessage partial = (TypeMessage) e.unfinishedMessage;
			// The unfinished message holds only mode, message bit 0x2, and its item list cannot be
			// changed.
			assertEquals(0x2, partial.bitField);
			assertThrows(UnsupportedOperationException.class, () -> partial.items.add(5));
		}
		// The builder keeps the values read before the failure and its own earlier offset, giving
		// bits 0x80 for offset and 0x4 for mode.
		assertEquals(List.of(1, 2), b.items);
		assertEquals(3, b.mode);
		assertEquals(8, b.offset);
		assertEquals(0x84, b.bitField);
		// On a stream, a nested message cut short of its declared length fails too.
		byte[] cut = {0x18, 0x07, (byte) 0xa0, 0x01, 0x63, 0x28, (byte) 0xac, 0x02, 0x22, 0x0a, 0x28, 0x01};
		TypeBuilder stream = TypeBuilder.create();
		assertThrows(InvalidProtocolBuffer.class, () -> stream.mergeFrom(
				CodedInputStream.newInstance(new ByteArrayInputStream(cut)), new ExtensionRegistry()));
		// Fields read before the cut stay in the builder, along with the raw bytes collected as
		// unknown fields.
		assertEquals(7, stream.mode);
		assertEquals(300, stream.count);
		assertEquals(ByteString.copyFrom(cut, 2, 3), stream.unknownFields);
	}

	@Test
	public void keepsUnknownAndExtensionFields() throws IOException {
		ByteString.Output bytes = ByteString.newOutput();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		// Field 1 is written packed, as a length-delimited run of two values, which the parser
		// also accepts.
		out.writeTag(1, 2);
		out.writeUInt32NoTag(2);
		out.writeInt32NoTag(4);
		out.writeInt32NoTag(5);
		out.writeString(20, "x");
		out.writeInt32(30, 2);
		out.flush();
		ByteString input = bytes.toByteString();
		// Bytes 4 to 8 are the field-20 string entry: a two-byte tag, a length byte and one
		// character. Bytes from 8 on are the field-30 entry.
		ByteString unknown = input.substring(4, 8);
		ExtensionRegistry registry = new ExtensionRegistry();
		TypeMessage plain = parse(TypeBuilder.create(), input, registry).buildPartial();
		assertEquals(List.of(4, 5), plain.items);
		assertEquals(input.substring(4), plain.unknownFields);
		// Registering 30 sends that field to extensions, and parsing its bytes again into the same
		// builder appends them under the same number.
		registry.numbers.add(30);
		TypeBuilder b = parse(TypeBuilder.create(), input, registry);
		parse(b, input.substring(8), registry);
		TypeMessage m = b.buildPartial();
		assertEquals(unknown, m.unknownFields);
		assertEquals(input.substring(8).concat(input.substring(8)), m.extensions.get(30));
	}

	@Test
	public void copiesListBeforeAppend() {
		TypeMessage one = message(0, 0, 1);
		// The builder, its clone and one end with three distinct lists: each merge appends only to
		// its own list, and one keeps [1].
		TypeBuilder b = TypeMessage.newBuilder(one);
		TypeBuilder copy = (TypeBuilder) b.clone();
		b.mergeFrom(one);
		copy.mergeFrom(message(0, 0, 2));
		assertEquals(List.of(1, 1), b.items);
		assertEquals(List.of(1, 2), copy.items);
		assertEquals(List.of(1), one.items);
	}
}
