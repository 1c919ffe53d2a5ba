/* The delegate of a kind-1 ViewModelFactory. Kinds: 9. */
package unnamed;

public final class ViewModelStore {
	public final int kind;

	public ViewModelStore(int kind) {
		this.kind = kind;
	}
}
