/*
 * Composable callback that draws either the settings top bar or a reader error message, depending
 * on which constructor built it.
 */
package app.settings2;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import functions.Function0;
import functions.Function2;

import lang.Unit;

import reader.ReaderErrors;

public final class SettingsOpenAction implements Function2 {
    public final int kind;
    /**
     * Holds the changed flags for the top bar when kind is 0, or the error value passed to
     * ErrorMessage otherwise.
     */
    public final int $value;
    public final Function0 $navigator;

    /**
     * Builds the error-message variant (kind 1).
     */
    public SettingsOpenAction(int value, int unused, Function0 navigator) {
        this.kind = 1;
        this.$value = value;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0:
                changed.intValue();
                // The top bar receives the navigator and $value ORed with 1 as its flags.
                SettingsScreenKt.SettingsTopBar(this.$navigator, composer, ComposerUtils.updateChangedFlags(this.$value | 1));
                break;
            default:
                changed.intValue();
                // The error message always gets flags from 7, and $value is passed only as data.
                ReaderErrors.ErrorMessage(this.$value, this.$navigator, composer, ComposerUtils.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the top-bar variant (kind 0).
     */
    public SettingsOpenAction(int i, Function0 navigator) {
        this.kind = 0;
        this.$navigator = navigator;
        this.$value = i;
    }
}
