/*
 * Composable callback that draws one of three widgets from a stored value, title and navigator,
 * chosen by kind.
 */
package app.settings2;

import app.profile.ui2.ProfileScreens;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.workout.TrainerCards;

import functions.Function0;
import functions.Function2;

import lang.Unit;

public final class SetupSettingsAction implements Function2 {
    public final int kind;
    public final int $value;
    public final int $title;
    public final Function0 $navigator;

    /**
     * Fixes kind to 1, which selects the ProfileScreens icon action button.
     */
    public SetupSettingsAction(int value, int title, Function0 navigator, int i) {
        this.kind = 1;
        this.$value = value;
        this.$title = title;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 shows the sync dialog, using $title as its changed flags. Kind 1 passes value and
        // title as data, with fixed flags from 55. Any other kind draws the trainer action icon
        // button, again using $title as flags.
        switch (kind) {
            case 0:
                SettingsScreenKt.showGoogleFitSyncDialog(this.$value, this.$navigator, composer, ComposerUtils.updateChangedFlags(this.$title | 1));
                break;
            case 1:
                ProfileScreens.IconActionButton(this.$value, this.$title, this.$navigator, composer, ComposerUtils.updateChangedFlags(55));
                break;
            default:
                TrainerCards.ActionIconButton(this.$value, this.$navigator, composer, ComposerUtils.updateChangedFlags(this.$title | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the kind explicitly, so it can build any of the three variants.
     */
    public SetupSettingsAction(int i, Function0 f, int i11, int i12) {
        this.kind = i12;
        this.$value = i;
        this.$navigator = f;
        this.$title = i11;
    }
}
