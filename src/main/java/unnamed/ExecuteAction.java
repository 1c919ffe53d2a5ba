/*
 * The action a sheet animator builder must hold in its task field before it can be built.
 */
package unnamed;

public final class ExecuteAction {
}
