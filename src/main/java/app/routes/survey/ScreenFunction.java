/*
 * Replays one of four survey summary composables from ScreenComposables with a stored view model.
 * Kind 0 gives the screen, 1 the content, 2 the header, and any other value the footer, and each
 * call returns Unit.
 */
package app.routes.survey;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;

import app.util2.ScreenComposables;

import kotlin.jvm.functions.Function2;

public final class ScreenFunction implements Function2 {
    public final int kind;
    public final SurveySummaryViewModel viewModel;

    /**
     * Only the third argument becomes kind, and the middle int is not stored.
     */
    public ScreenFunction(SurveySummaryViewModel surveySummaryViewModel, int i, int i2) {
        kind = i2;
        viewModel = surveySummaryViewModel;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Every branch builds its flags from the constant 1 regardless of the caller, and
                // the Integer argument is only cast.
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                ScreenComposables.SummaryScreen(this.viewModel, composer, changedFlags);
                break;
            case 1:
                int changedFlags2 = ComposerUtils.updateChangedFlags(1);
                ScreenComposables.SummaryContent(this.viewModel, composer, changedFlags2);
                break;
            case 2:
                int changedFlags3 = ComposerUtils.updateChangedFlags(1);
                ScreenComposables.SummaryHeader(this.viewModel, composer, changedFlags3);
                break;
            // Kinds above 2, such as 5, and negative kinds draw the footer.
            default:
                int changedFlags4 = ComposerUtils.updateChangedFlags(1);
                ScreenComposables.SummaryFooter(this.viewModel, composer, changedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
