/* Something that has a size. */
package unnamed;

public interface Measurable {
	int size();
}
