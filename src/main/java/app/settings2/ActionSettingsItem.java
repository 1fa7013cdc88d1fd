/*
 * Settings item variant that only forwards its action to SettingsItemBase.
 */
package app.settings2;

import app.workout2.ConsoleSuspendAction;

public final class ActionSettingsItem extends SettingsItemBase {
    public ActionSettingsItem(ConsoleSuspendAction action) {
        super(action);
    }
}
