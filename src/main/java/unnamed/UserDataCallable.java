/*
 * A callable whose user data the enhancement reads (the receiver parameter, the erased flag):
 * Java methods and properties.
 */
package unnamed;

public interface UserDataCallable extends CallableElement {
}
