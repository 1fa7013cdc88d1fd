/*
 * A stateless app-closed event, used through one shared instance.
 */
package app.events;

public final class AppClosedAppEvent implements EdgeAdapter {
    public static final AppClosedAppEvent instance = new AppClosedAppEvent();
}
