/*
 * A singleton NetworkListState with no state of its own; INSTANCE is the shared object.
 */
package app.ui.navigation;

public final class SettingsRoute extends NetworkListState {

    public static final SettingsRoute INSTANCE = new SettingsRoute();
}
