/*
 * Home state with no fields; the single INSTANCE is used, and equality is by identity.
 */
package app.console4;

public final class EmptyState extends HomeState {
    public static final EmptyState INSTANCE = new EmptyState();
}
