/*
 * Adapts two ConsoleScreens composables to a two-argument function over a ConsoleViewModel: kind 0
 * draws the console header, any other kind draws the full console screen.
 */
package app.consoles;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

public final class NetworkToggleFunction implements Function2 {
    public final int kind;
    public final ConsoleViewModel owner;

    public NetworkToggleFunction(ConsoleViewModel consoleViewModel, int i, int i2) {
        this.kind = i2;
        this.owner = consoleViewModel;
    }

    @Override // qx.Function2
    public final Object invoke(Object obj, Object obj2) {
        int right;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed but not used; both branches pass the flags built from
        // updateChangedFlags(1).
        switch (this.kind) {
            case 0:
                right = ComposerUtils.updateChangedFlags(1);
                ConsoleScreens.ConsoleHeader(this.owner, composer, right);
                break;
            default:
                right = ComposerUtils.updateChangedFlags(1);
                ConsoleScreens.ConsoleScreen(this.owner, composer, right);
                break;
        }
        return Unit.INSTANCE;
    }
}
