/*
 * Base for settings items that each hold one console suspend action, which may be null.
 */
package app.settings2;

import app.workout2.ConsoleSuspendAction;

public abstract class SettingsItemBase {
    public final ConsoleSuspendAction action;

    public SettingsItemBase(ConsoleSuspendAction action) {
        this.action = action;
    }
}
