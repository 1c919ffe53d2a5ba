/* A view model bound to a ProviderImpl. Kinds: 1. */
package unnamed;

public final class ArgumentBinding implements ViewModel {
	public final int kind;
	public final ProviderImpl provider;

	public ArgumentBinding(int kind, ProviderImpl provider) {
		this.kind = kind;
		this.provider = provider;
	}
}
