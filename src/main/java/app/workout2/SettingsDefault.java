/*
 * Stateless StatsAdapter singleton, available as INSTANCE.
 */
package app.workout2;

public final class SettingsDefault extends StatsAdapter {
    public static final SettingsDefault INSTANCE = new SettingsDefault();
}
