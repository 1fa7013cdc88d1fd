/*
 * Adapts one ActivationViewModel to a two-argument function that draws one of four account or
 * console screens into a Compose Composer. The variant fixed at construction picks the screen.
 * invoke casts its first argument to Composer and passes the host view model, that composer and a
 * flags value to the chosen ConsoleScreens function. Every call yields Unit.INSTANCE, so the
 * object can stand wherever a composable lambda returning nothing is expected.
 */
package app.account;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.runtime.ComposerUtils;

public final class AccountDispatchAction implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final ActivationViewModel host;

    public AccountDispatchAction(ActivationViewModel activationViewModel, int i, int variant) {
        this.variant = variant;
        this.host = activationViewModel;
    }

    /**
     * Variant 0 draws showAccountUpdate, 1 draws showActivationPrompt and 2 draws
     * showConsoleImage. Any other value, negative ones included, falls to showConsoleDetails. A
     * first argument that is not a Composer fails the cast with ClassCastException before anything
     * is drawn.
     */
    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Each branch takes the flags from ComposerUtils.updateChangedFlags(1), whatever changedFlags was passed
                // in.
                int changed = ComposerUtils.updateChangedFlags(1);
                ActivationViewModel activationViewModel = this.host;
                ConsoleScreens.showAccountUpdate(activationViewModel, composer, changed);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ComposerUtils.updateChangedFlags(1);
                ActivationViewModel activationViewModel2 = this.host;
                ConsoleScreens.showActivationPrompt(activationViewModel2, composer2, changed2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ComposerUtils.updateChangedFlags(1);
                ActivationViewModel activationViewModel3 = this.host;
                ConsoleScreens.showConsoleImage(activationViewModel3, composer3, changed3);
                break;
            default:
                Composer composer4 = (Composer) obj;
                int changed4 = ComposerUtils.updateChangedFlags(1);
                ActivationViewModel activationViewModel4 = this.host;
                ConsoleScreens.showConsoleDetails(activationViewModel4, composer4, changed4);
                break;
        }
        return Unit.INSTANCE;
    }
}
