/*
 * Wraps one of five composable counter renderers as a two-argument function so that it can be
 * called again with a Composer. The value, style and changed flags are fixed at construction.
 * caseIndex 0 to 3 select counterLabel, counterIcon, counterValue and counterGoal from
 * AchievementScreenKt, and any other index selects StrikeTrackerKt.strikeLabel. Each call sets the
 * lowest bit of changed, passes it through c1.b_2.D, and hands the result to the chosen renderer;
 * the second argument is ignored and Unit is returned.
 */
package analytics.pipeline;

import app.style.CounterStyle;

import ax.Unit;

import app.runtime.Composer;

import qx.Function2;

public final class CounterRenderLambda implements Function2 {
    public final int caseIndex;
    public final int value;
    public final CounterStyle style;
    public final int changed;

    public CounterRenderLambda(int value, CounterStyle style, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer; anything else fails this cast with
        // ClassCastException.
        Composer composer = (Composer) composerArg;
        switch (this.caseIndex) {
            case 0: {
                int updatedFlags = c1.b_2.D(this.changed | 1);
                AchievementScreenKt.counterLabel(this.value, this.style, composer, updatedFlags);
                break;
            }
            case 1: {
                int updatedFlags = c1.b_2.D(this.changed | 1);
                AchievementScreenKt.counterIcon(this.value, this.style, composer, updatedFlags);
                break;
            }
            case 2: {
                int updatedFlags = c1.b_2.D(this.changed | 1);
                AchievementScreenKt.counterValue(this.value, this.style, composer, updatedFlags);
                break;
            }
            case 3: {
                int updatedFlags = c1.b_2.D(this.changed | 1);
                AchievementScreenKt.counterGoal(this.value, this.style, composer, updatedFlags);
                break;
            }
            default: {
                int updatedFlags = c1.b_2.D(this.changed | 1);
                StrikeTrackerKt.strikeLabel(this.value, this.style, composer, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
