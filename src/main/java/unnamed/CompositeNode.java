/*
 * A node that is its own marker.
 */
package unnamed;

public interface CompositeNode extends NodeMarker {
}
