/*
 * Turns bytes into the stored data value, and names that value's class.
 */
package unnamed;

public interface ByteBufferCodec {
	Object fromBytes(byte[] data);

	Class getDataClass();
}
