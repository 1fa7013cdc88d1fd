/*
 * Composable callback that draws activation UI for a ThemeSource: invoke takes the Composer and a
 * boxed flags argument, then mode 0 renders the inline content and any other mode renders the
 * dialog, both returning Unit.
 */
package activation;

import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.ClosableKt;

public final class DispatchAction implements Function2 {
    public final ThemeSource target;
    public final int mode;

    public DispatchAction(ThemeSource target, int unused, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final Object invoke(Object a, Object b) {
        int mode = this.mode;
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        switch (mode) {
            case 0: {
                ClosableKt.ActivationContent(this.target, composer, ComposerUtils.changedFlags(9));
                break;
            }
            default: {
                ClosableKt.ActivationDialog(this.target, composer, ComposerUtils.changedFlags(9));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
