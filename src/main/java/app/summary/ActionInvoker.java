/*
 * Compose callback that calls one of three FeedbackComposables functions with the stored view
 * model, dimension source and flags. The function is chosen by classId.
 */
package app.summary;

import androidx.compose.runtime.Composer;
import app.dimens.DimensionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final int classId;
    public final WorkoutSummaryViewModel owner;
    public final DimensionSource state;
    public final int flags;

    public ActionInvoker(WorkoutSummaryViewModel workoutSummaryViewModel, DimensionSource dimensionSource, int flags, int classId) {
        this.classId = classId;
        this.owner = workoutSummaryViewModel;
        this.state = dimensionSource;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // classId 0 draws the header labels, 1 the footer panel, and any other value the status
        // row.
        switch (this.classId) {
            case 0:
                // The composer argument is cast and passed on, while the changed argument is
                // ignored. flags has its lowest bit set before going through c1.b_2.D, e.g. flags
                // 4 becomes 5.
                FeedbackComposables.showHeaderLabels(this.owner, this.state, (Composer) composer, c1.b_2.D(this.flags | 1));
                break;
            case 1:
                FeedbackComposables.showFooterPanel(this.owner, this.state, (Composer) composer, c1.b_2.D(this.flags | 1));
                break;
            default:
                FeedbackComposables.showStatusRow(this.owner, this.state, (Composer) composer, c1.b_2.D(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
