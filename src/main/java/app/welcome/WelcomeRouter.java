/*
 * A composable callback that renders one welcome-flow piece, chosen by mode: 0 for the welcome
 * content, 1 for the terms text, any other value for the full welcome screen. Each call passes the
 * stored listener and the composer on to WelcomeScreenKt.
 */
package app.welcome;

import lang.Unit;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import functions.Function2;

public final class WelcomeRouter implements Function2 {
    public final int mode;
    public final WelcomeListener owner;

    /**
     * The middle int argument is not stored. Only mode selects the branch.
     */
    public WelcomeRouter(WelcomeListener owner, int unused, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int p = this.mode;
        Composer c0 = (Composer) value;
        // The changed value is read but not forwarded. Each branch passes updateChangedFlags(1) to
        // its callee.
        int c = (Integer) changed;
        switch (p) {
            case 0: {
                int newChanged = ComposerUtils.updateChangedFlags(1);
                WelcomeScreenKt.WelcomeContent(owner, c0, newChanged);
                break;
            }
            case 1: {
                int newChanged = ComposerUtils.updateChangedFlags(1);
                WelcomeScreenKt.TermsText(owner, c0, newChanged);
                break;
            }
            // Every mode other than 0 and 1, including negative values, renders the whole
            // WelcomeScreen.
            default: {
                int newChanged = ComposerUtils.updateChangedFlags(1);
                WelcomeScreenKt.WelcomeScreen(owner, c0, newChanged);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
