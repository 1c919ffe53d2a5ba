/*
 * Collection helpers: sizes, zipping, joining, lookups by index and sets. CollectionsUtil,
 * CollectionsUtilKt and IterableSizes are other names for it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Static collection helpers that subclasses reuse under other names, with Equality's null-tolerant
 * equality inherited.
 */
public class CollectionOps extends Equality {

	/**
	 * The iterable is not walked, so anything that is not a Collection counts as defaultSize.
	 */
	public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
		return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
	}

	public static List zip(Iterable first, Iterable second) {
		return CollectionsKt.zip(first, second);
	}

	/**
	 * Keeps order and duplicates, so [1, 2] plus [2] gives [1, 2, 2].
	 */
	public static ArrayList plus(Iterable first, Iterable second) {
		ArrayList result = new ArrayList();
		first.forEach(result::add);
		second.forEach(result::add);
		return result;
	}

	/**
	 * A negative or too-large index gives null instead of throwing.
	 */
	public static Object getOrNull(List list, int index) {
		return index >= 0 && index < list.size() ? list.get(index) : null;
	}

	/**
	 * Throws IllegalArgumentException for an empty list or one with several elements.
	 */
	public static Object single(List list) {
		if (list.size() != 1) {
			throw new IllegalArgumentException("List has " + list.size() + " elements, not one.");
		}
		return list.get(0);
	}

	/**
	 * Drops duplicates and keeps the order in which elements first appear.
	 */
	public static Set toSet(Collection collection) {
		return new LinkedHashSet(collection);
	}
}
