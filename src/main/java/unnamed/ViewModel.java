/* What an ObjectFactory makes. */
package unnamed;

public interface ViewModel {
}
