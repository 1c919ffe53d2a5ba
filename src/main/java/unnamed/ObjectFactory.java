/* Makes a view model from creation extras. */
package unnamed;

public interface ObjectFactory {
	ViewModel create(CreationExtras extras);
}
