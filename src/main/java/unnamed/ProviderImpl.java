/* The delegate of a kind-0 ViewModelFactory. Kinds: 11. */
package unnamed;

public final class ProviderImpl {
	public final int kind;

	public ProviderImpl(int kind) {
		this.kind = kind;
	}
}
