/*
 * Settings item variant that only forwards its action to SettingsItemBase.
 */
package app.settings2;

import app.workout2.ConsoleSuspendAction;

public final class ConsoleSettingsItem extends SettingsItemBase {
    public ConsoleSettingsItem(ConsoleSuspendAction action) {
        super(action);
    }
}
