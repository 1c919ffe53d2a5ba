/* Tells the kind of what is returned. */
package unnamed;

public interface ReturnTypeProvider {
	ReturnKind getReturnType();
}
