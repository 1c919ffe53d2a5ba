/*
 * Finds the class that contains a member, or null.
 */
package unnamed;

public final class ContainerLookup {

	public static ClassifierDeclaration containingClassifier(CallableMember member) {
		return member.owner instanceof ClassifierDeclaration ? (ClassifierDeclaration) member.owner : null;
	}
}
