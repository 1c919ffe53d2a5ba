/* Creates a new instance on each call. */
package unnamed;

public interface InstanceCreator {
	Object create();
}
