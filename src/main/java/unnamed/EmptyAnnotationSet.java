/*
 * The annotation set with no annotations.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * An annotation set holding no annotations; iterating the shared INSTANCE yields nothing, so loops
 * over it do no work.
 */
public final class EmptyAnnotationSet implements AnnotationSet {
	public static final EmptyAnnotationSet INSTANCE = new EmptyAnnotationSet();

	@Override
	public Iterator iterator() {
		return Collections.emptyIterator();
	}
}
