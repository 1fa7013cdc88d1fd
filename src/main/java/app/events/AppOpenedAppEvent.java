/*
 * A stateless app-opened event, used through one shared instance.
 */
package app.events;

public final class AppOpenedAppEvent implements EdgeAdapter {
    public static final AppOpenedAppEvent instance = new AppOpenedAppEvent();
}
