/* Maps one value to another. */
package unnamed;

public interface ValueMapper {
	Object transform(Object value);
}
