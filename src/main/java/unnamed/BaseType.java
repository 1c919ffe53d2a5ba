/*
 * A declared type that callers subclass: it keeps its creation extras and owner, and answers its
 * static scope, collects its supertypes and creates its substituted type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseType {
	public final CreationExtras creationExtras;
	public final TypeOwner typeOwner;

	public BaseType(CreationExtras creationExtras, TypeOwner typeOwner) {
		this.creationExtras = creationExtras;
		this.typeOwner = typeOwner;
	}

	public abstract Scope getStaticScope();

	public abstract void collectSupertypes(SupertypeCollector collector, ArrayList arrayList);

	public abstract SubstitutedType createType(TypeSystemContext typeSystemContext, ArrayList arrayList, KotlinType type, List list);
}
