/*
 * A singleton NetworkListState with no state of its own; INSTANCE is the shared object.
 */
package app.ui.navigation;

public final class ReconnectRoute extends NetworkListState {

    public static final ReconnectRoute INSTANCE = new ReconnectRoute();
}
