/*
 * Declares no fields or methods, so instances carry no state.
 */
package app.workout2;

public final class EmptyHolder {
}
