/*
 * Frame callback that writes a remaining-time fraction into a FloatState, taking the current time
 * from the system clock rather than from the Long it receives.
 */
package app.compose.lambda;

import app.convert2.Clocks;
import app.runtime.FloatState;
import app.time.TimeSources;
import app.time.TimeUnits;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedProgressSetter implements Function1 {
    public final float $duration;
    public final FloatState $progressState;
    public final long $startTime;

    public AnimatedProgressSetter(long j, float f, FloatState floatState) {
        this.$startTime = j;
        this.$duration = f;
        this.$progressState = floatState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Long) obj).longValue();
        // $startTime must use the same millisecond base as toFloatMillis for this difference to be
        // elapsed time.
        float eTime = TimeUnits.toFloatMillis(TimeSources.now(Clocks.systemClock)) - this.$startTime;
        // Example: duration 1000 and elapsed 250 give (1000 − 250) / 1000 = 0.75; the result is
        // not clamped, so it drops below zero once elapsed exceeds the duration.
        Float $progressFraction = (this.$duration - eTime) / this.$duration;
        this.$progressState.setValue($progressFraction);
        return Unit.INSTANCE;
    }
}
