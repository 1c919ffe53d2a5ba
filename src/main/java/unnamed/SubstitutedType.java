/*
 * A type created by a declared type: the type, the list it was given, its arguments and a
 * further list.
 */
package unnamed;

import java.util.List;

public final class SubstitutedType {
	public final KotlinType type;
	public final List list;
	public final List arguments;
	public final List rest;

	public SubstitutedType(KotlinType type, List list, List arguments, List rest) {
		this.type = type;
		this.list = list;
		this.arguments = arguments;
		this.rest = rest;
	}
}
