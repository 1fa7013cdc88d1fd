/*
 * Composable lambda that renders either the settings section (type 0) or the profile card (any
 * other type) for its DebugOwner, passing fixed changed flags and returning Unit.
 */
package app.settings;

import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.SettingsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugCallback implements Function2 {
    public final int type;
    public final DebugOwner owner;

    /**
     * Only the second int sets the type.
     */
    public DebugCallback(DebugOwner debugOwner, int i, int i2) {
        this.type = i2;
        this.owner = debugOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        DebugOwner debugOwner = this.owner;
        // Both branches receive the same owner; only the composable called differs.
        switch (i) {
            case 0:
                SettingsComposables.SettingsSection(debugOwner, composer, ComposerUtils.updateChangedFlags(1));
                break;
            default:
                SettingsComposables.ProfileCard(debugOwner, composer, ComposerUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
