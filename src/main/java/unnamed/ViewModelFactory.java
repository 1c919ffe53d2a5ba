/*
 * Makes view models of one of two kinds, picked by kind: the constructor builds the matching
 * delegate once, and each create call wraps that same delegate in a new object.
 */
package unnamed;

public final class ViewModelFactory implements ObjectFactory {
	public final int kind;
	public final Object delegate;

	public ViewModelFactory(int kind) {
		this.kind = kind;
		switch (kind) {
			case 1:
				delegate = new ViewModelStore(9);
				break;
			default:
				delegate = new ProviderImpl(11);
		}
	}


	@Override
	public final ViewModel create(CreationExtras creationExtras) {
		switch (kind) {
			case 0:
				return new ArgumentBinding(1, (ProviderImpl) delegate);
			default:
				return new ViewModelWrapper((ViewModelStore) delegate);
		}
	}


}
