/*
 * Captures a PunchCounterState, a value, a style and changed flags. On invoke it passes them, with
 * the given Composer, to one of three renderers: strikeCounter for caseIndex 0, counterProgress
 * for 1, and StrikeTrackerKt.strikeProgress for any other index. In every branch changed has its
 * lowest bit set and goes through c1.b_2.D first. The second invoke argument is unused, and Unit
 * is returned.
 */
package analytics.pipeline;

import app.style.CounterStyle;

import ax.Unit;

import app.runtime.Composer;

import qx.Function2;

public final class GoalRenderLambda implements Function2 {
    public final int caseIndex;
    public final PunchCounterState state;
    public final int value;
    public final CounterStyle style;
    public final int changed;

    public GoalRenderLambda(PunchCounterState state, int value, CounterStyle style, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.value = value;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.caseIndex) {
            case 0: {
                int updatedFlags = c1.b_2.D(this.changed | 1);
                AchievementScreenKt.strikeCounter(this.state, this.value, this.style, composer, updatedFlags);
                break;
            }
            case 1: {
                int updatedFlags = c1.b_2.D(this.changed | 1);
                AchievementScreenKt.counterProgress(this.state, this.value, this.style, composer, updatedFlags);
                break;
            }
            // Indices below 0 or above 1 also land here.
            default: {
                int updatedFlags = c1.b_2.D(this.changed | 1);
                StrikeTrackerKt.strikeProgress(this.state, this.value, this.style, composer, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
