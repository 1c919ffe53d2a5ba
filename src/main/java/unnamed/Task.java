/*
 * An element of the task array that a sheet animator builder passes on when it is built.
 */
package unnamed;

public final class Task {
}
