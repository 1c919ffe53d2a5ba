/*
 * An annotation set over a list. Kind 0, the one used, holds the given annotations.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class AnnotationList implements AnnotationSet {
	public final List annotations;
	public final int kind;

	public AnnotationList(List annotations, int kind) {
		this.annotations = annotations;
		this.kind = kind;
	}

	@Override
	public Iterator iterator() {
		return annotations.iterator();
	}
}
