/*
 * Binds a value, a TrackerMode, a style and changed flags. On invoke it calls
 * StrikeTrackerKt.strikeVisibility for caseIndex 0, or strikeIndicator for any other index, with
 * those values and the Composer given as the first argument. The changed flags get their lowest
 * bit set and pass through c1.b_2.D before the call. The second argument is ignored, and Unit is
 * returned.
 */
package analytics.pipeline;

import app.achievements.ui.TrackerMode;
import app.style.CounterStyle;

import ax.Unit;

import app.runtime.Composer;

import qx.Function2;

public final class ValueRenderLambda implements Function2 {
    public final int caseIndex;
    public final int value;
    public final TrackerMode mode;
    public final CounterStyle style;
    public final int changed;

    public ValueRenderLambda(int value, TrackerMode mode, CounterStyle style, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.mode = mode;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.caseIndex) {
            case 0: {
                int updatedFlags = c1.b_2.D(this.changed | 1);
                StrikeTrackerKt.strikeVisibility(this.value, this.mode, this.style, composer, updatedFlags);
                break;
            }
            default: {
                int updatedFlags = c1.b_2.D(this.changed | 1);
                StrikeTrackerKt.strikeIndicator(this.value, this.mode, this.style, composer, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
