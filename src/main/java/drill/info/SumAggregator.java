/*
 * Totals on demand the time of a DrillRoundInfo's non-rest exercises. invoke skips every
 * DrillExerciseInfo whose isRest flag is set, adds up the remaining time values as a double, and
 * returns the int that sx.b_2.K gives for that sum. Both kind branches run the same steps.
 */
package drill.info;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SumAggregator implements Function0 {
    public final DrillRoundInfo source;
    public final int kind;

    public /* synthetic */ SumAggregator(DrillRoundInfo source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int n;
        switch (this.kind) {
            case 0: {
                Iterable iterable = this.source.exercises;
                ArrayList active = new ArrayList<>();
                for (Object item : iterable) {
                    if (((DrillExerciseInfo)item).isRest) continue;
                    active.add(item);
                }
                // An empty or all-rest exercise list leaves d at 0.0 when it reaches sx.b_2.K.
                double d = 0.0;
                for (DrillExerciseInfo info : (ArrayList<DrillExerciseInfo>) active) {
                    Double time = info.time;
                    // A null time adds 0.0. For example, exercises [time 30.0, rest with time
                    // 10.0, time null, time 15.5] sum to 30.0 + 0.0 + 15.5 = 45.5.
                    d += time != null ? time.doubleValue() : 0.0;
                }
                n = sx.b_2.K(d);
                break;
            }
            default: {
                Iterable iterable = this.source.exercises;
                ArrayList active = new ArrayList<>();
                for (Object item : iterable) {
                    if (((DrillExerciseInfo)item).isRest) continue;
                    active.add(item);
                }
                double d = 0.0;
                for (DrillExerciseInfo info : (ArrayList<DrillExerciseInfo>) active) {
                    Double time = info.time;
                    d += time != null ? time.doubleValue() : 0.0;
                }
                n = sx.b_2.K(d);
                break;
            }
        }
        return n;
    }
}
