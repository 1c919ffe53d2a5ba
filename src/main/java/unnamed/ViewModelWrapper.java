/* A view model over a ViewModelStore. */
package unnamed;

public final class ViewModelWrapper implements ViewModel {
	public final ViewModelStore store;

	public ViewModelWrapper(ViewModelStore store) {
		this.store = store;
	}
}
