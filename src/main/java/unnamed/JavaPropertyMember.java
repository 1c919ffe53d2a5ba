/*
 * A property declared in Java: a Java field.
 */
package unnamed;

public class JavaPropertyMember extends PropertyMember implements JavaCallable, UserDataCallable {

	public JavaPropertyMember(String name, DeclarationOwner owner, TypeValue type, AnnotationSet annotations, PropertyGetter getter) {
		super(name, owner, type, annotations, getter);
	}
}
