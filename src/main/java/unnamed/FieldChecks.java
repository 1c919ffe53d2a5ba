/*
 * Tells whether a field-like member is a Java field.
 */
package unnamed;

public final class FieldChecks {

	public static boolean isJavaField(FieldLikeMember member) {
		return member instanceof JavaPropertyMember;
	}
}
