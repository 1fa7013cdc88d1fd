/*
 * Wraps one of seven ScreenComposables renderers as a two-argument composable function, chosen by
 * kind and always passed the owner view model and the current Composer. The incoming changed
 * argument is ignored, and every branch computes its flags the same way from a constant 1. The
 * branches differ only in which renderer they call.
 */
package app.console.setup;

import androidx.compose.runtime.Composer;

import app.util2.ScreenComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HardwareSelectionStep implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // composerArg must be a Composer, or the cast fails before any renderer runs.
        Composer composer = (Composer) composerArg;
        // Kinds 0 to 5 map to header, footer, body, overlay, content and error in that order; any
        // other value, negatives included, renders the empty state.
        switch (kind) {
            case 0:
                {
                    int flags = c1.b_2.D(1);
                    ScreenComposables.renderHeader(owner, composer, flags);
                    break;
                }
            case 1:
                {
                    int flags = c1.b_2.D(1);
                    ScreenComposables.renderFooter(owner, composer, flags);
                    break;
                }
            case 2:
                {
                    int flags = c1.b_2.D(1);
                    ScreenComposables.renderBody(owner, composer, flags);
                    break;
                }
            case 3:
                {
                    int flags = c1.b_2.D(1);
                    ScreenComposables.renderOverlay(owner, composer, flags);
                    break;
                }
            case 4:
                {
                    int flags = c1.b_2.D(1);
                    ScreenComposables.renderContent(owner, composer, flags);
                    break;
                }
            case 5:
                {
                    int flags = c1.b_2.D(1);
                    ScreenComposables.renderError(owner, composer, flags);
                    break;
                }
            default:
                {
                    int flags = c1.b_2.D(1);
                    ScreenComposables.renderEmpty(owner, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
	}
	public final int kind;
	public final HardwareSelectionViewModel owner;
	public HardwareSelectionStep(HardwareSelectionViewModel owner, int changed, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

}
