/*
 * An empty NetworkListState subclass with no fields, methods or shared instance.
 */
package app.ui.navigation;

public final class ConnectionSetupRoute extends NetworkListState {
}
