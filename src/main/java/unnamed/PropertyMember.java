/*
 * A property: a member with a type (its return type), no value parameters and maybe a getter.
 */
package unnamed;

import java.util.List;

public class PropertyMember extends CallableMember implements FieldLikeMember {
	public PropertyGetter getter;

	public PropertyMember(String name, DeclarationOwner owner, TypeValue type, AnnotationSet annotations, PropertyGetter getter) {
		super(name, owner, List.of(), type, annotations);
		this.getter = getter;
	}
}
