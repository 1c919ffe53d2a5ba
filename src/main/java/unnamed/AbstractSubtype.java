/*
 * A base type with no static scope. collectSupertypes only checks its collector for null, and
 * createType wraps the given type, list and arguments in a SubstitutedType with an empty fourth
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSubtype extends BaseType {

	public AbstractSubtype(CreationExtras creationExtras, TypeOwner typeOwner) {
		super(creationExtras, typeOwner);
	}

	@Override
	public final Scope getStaticScope() {
		return null;
	}

	@Override
	public void collectSupertypes(SupertypeCollector collector, ArrayList arrayList) {
		collector.getClass();
	}

	@Override
	public final SubstitutedType createType(TypeSystemContext typeSystemContext, ArrayList arrayList, KotlinType type, List list) {
		typeSystemContext.getClass();
		return new SubstitutedType(type, list, arrayList, EmptyList.INSTANCE);
	}


}
