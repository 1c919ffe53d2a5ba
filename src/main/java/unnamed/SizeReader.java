/* Reads the size of an item. */
package unnamed;

public interface SizeReader {
	int getSize(Object item);
}
