/*
 * Picks one qualifier out of a position's own one and its overridden types' ones (the set),
 * given the more specific value (NOT_NULL; MUTABLE, as a mutable collection is a subtype of the
 * read-only one) and the less specific one. At a covariant position (a top-level return type) an
 * override may narrow the type, so the more specific value among own and overridden ones wins.
 * Elsewhere the own value and the overridden types' values must all agree, and a conflict gives
 * null.
 */
package unnamed;

import java.util.Set;

public final class QualifierSelection {

	public static Object select(Set set, Object mostSpecific, Object leastSpecific, Object own, boolean isCovariant) {
		if (isCovariant) {
			if (own == mostSpecific || set.contains(mostSpecific)) {
				return mostSpecific;
			}
			return own != null ? own : set.contains(leastSpecific) ? leastSpecific : null;
		}
		if (own != null) {
			return set.isEmpty() || set.size() == 1 && set.contains(own) ? own : null;
		}
		return set.size() == 1 ? set.iterator().next() : null;
	}
}
