/*
 * Settings item variant with a shared INSTANCE whose action is null, for use where no action
 * exists.
 */
package app.settings2;

import app.workout2.ConsoleSuspendAction;

public final class EmptySettingsItem extends SettingsItemBase {
    public static final EmptySettingsItem INSTANCE = new EmptySettingsItem(null);

    public EmptySettingsItem(ConsoleSuspendAction action) {
        super(action);
    }
}
