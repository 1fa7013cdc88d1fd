/*
 * Composable callback that shows one of two settings dialogs, giving each the same two stored
 * callbacks.
 */
package app.settings2;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import functions.Function0;
import functions.Function2;

import lang.Unit;

public final class SettingsNavigateAction implements Function2 {
    public final int kind;
    public final Function0 $navigator;
    public final Function0 $userManaged;
    /**
     * Changed flags for the dialog, ORed with 1 before they are passed on.
     */
    public final int $title;

    public SettingsNavigateAction(Function0 f, Function0 f1, int i11, int i12) {
        this.kind = i12;
        this.$navigator = f;
        this.$userManaged = f1;
        this.$title = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 shows the confirm-config-part dialog, and any other kind shows the unlink dialog.
        // Both receive the navigator and user-managed callbacks, in that order.
        switch (kind) {
            case 0:
                SettingsScreenKt.ShowConfirmConfigPartDialog(this.$navigator, this.$userManaged, composer, ComposerUtils.updateChangedFlags(this.$title | 1));
                break;
            default:
                SettingsScreenKt.showGoogleFitUnlinkDialog(this.$navigator, this.$userManaged, composer, ComposerUtils.updateChangedFlags(this.$title | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
