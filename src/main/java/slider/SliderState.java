/*
 * Drives a stepped progress value from frame times: advance turns the time since the last frame
 * into a change of currentValue, scaled by direction and the spec duration. It carries overflow
 * past 0 or 1 into further steps and stops at a step limit. Values go through setSnappedValue,
 * which keeps the raw value in currentValue and a possibly snapped one in snappedValue; getValue
 * exposes the snapped one. currentSpec must hold a ResolvedContent before advance changes
 * anything.
 */
package slider;

import app.tutorial.FloatSupplier;
import app.ui.onboarding.StatsUiKt;

import app.runtime.g0_2;
import app.runtime.k1_2;
import app.runtime.w2_2;

import app.config2.z0;

public final class SliderState implements w2_2 {
    public final k1_2 currentSpec;
    public final k1_2 currentValue;
    public final k1_2 dragging;
    public final k1_2 isReversed;
    public final k1_2 lastFrameTime;
    public final k1_2 lastKey;
    public final g0_2 maxOffset;
    public final z0 mutex;
    public final k1_2 snappedValue;
    public final k1_2 stepCountState;
    public final k1_2 stepIndex;
    public final k1_2 scale;
    public final k1_2 snapToSteps;
    public final g0_2 direction;

    public SliderState() {
        Boolean boolRef = Boolean.FALSE;
        dragging = c1.b_2.u(boolRef);
        Integer one = 1;
        stepIndex = c1.b_2.u(one);
        stepCountState = c1.b_2.u(one);
        isReversed = c1.b_2.u(boolRef);
        lastKey = c1.b_2.u(null);
        scale = c1.b_2.u(1.0f);
        snapToSteps = c1.b_2.u(boolRef);
        direction = c1.b_2.p(new FloatSupplier(this, 1));
        currentSpec = c1.b_2.u(null);
        Float floatRef = 0.0f;
        currentValue = c1.b_2.u(floatRef);
        snappedValue = c1.b_2.u(floatRef);
        // Long.MIN_VALUE marks that no frame has been seen yet.
        lastFrameTime = c1.b_2.u(Long.MIN_VALUE);
        maxOffset = c1.b_2.p(new FloatSupplier(this, 2));
        c1.b_2.p(new FloatSupplier(this, 3));
        mutex = new z0();
    }

    /**
     * Returns true while stepping can go on and false once limit is reached; with no spec it
     * returns true and touches nothing. Example with direction 1, currentValue 0.9, stepIndex 1,
     * limit 3, 200000 µs elapsed and m00.a_2.d giving 1: the change is 0.2 and the overshoot 0.1,
     * so one step is taken, stepIndex becomes 2 and the value 0.1.
     */
    public final boolean advance(int limit, long frameTimeMicros) {
        ResolvedContent specHash = (ResolvedContent) this.currentSpec.getValue();
        if (specHash == null) {
            return true;
        }
        k1_2 mutableState = this.lastFrameTime;
        // The first frame after a reset counts as zero elapsed time, so the value does not jump.
        long j = ((Number) mutableState.getValue()).longValue() == Long.MIN_VALUE ? 0L
                : frameTimeMicros - ((Number) mutableState.getValue()).longValue();
        mutableState.setValue(frameTimeMicros);
        k1_2 mutableState2 = this.lastKey;
        // any non-null key is rejected
        if (mutableState2.getValue() != null) {
            throw new ClassCastException();
        }
        if (mutableState2.getValue() != null) {
            throw new ClassCastException();
        }
        float fDurationSeconds = j / 1E06F / m00.a_2.d(specHash.duration);
        g0_2 state = this.direction;
        float fFloatValue = ((Number) state.getValue()).floatValue() * fDurationSeconds;
        float directionValue = ((Number) state.getValue()).floatValue();
        k1_2 mutableState3 = this.currentValue;
        float fFloatValue2;
        // The overshoot is how far the moved value lies below 0 when running backwards, or past 1
        // when running forwards; a negative overshoot means it is still inside the range.
        if (directionValue < 0.0f) {
            fFloatValue2 = 0.0f - (((Number) mutableState3.getValue()).floatValue() + fFloatValue);
        } else {
            fFloatValue2 = ((Number) mutableState3.getValue()).floatValue() + fFloatValue - 1.0f;
        }
        float c = 1.0f + 0.0f;
        if (fFloatValue2 < 0.0f) {
            setSnappedValue(StatsUiKt.coerceInFloat(((Number) mutableState3.getValue()).floatValue(), 0.0f, 1.0f) + fFloatValue);
            return true;
        }
        // The cast acts as floor because the overshoot is not negative; one extra step is counted
        // for crossing the boundary itself.
        int i = (int) (fFloatValue2 / c);
        int i2 = i + 1;
        if (getStepIndex() + i2 <= limit) {
            setStepIndex(getStepIndex() + i2);
            float f2 = fFloatValue2 - (i * c);
            // Backwards, the leftover is measured down from 1; forwards, it is measured up from 0.
            setSnappedValue(((Number) state.getValue()).floatValue() < 0.0f ? 1.0f - f2 : 0.0f + f2);
            return true;
        }
        // Past the limit, the value pins to maxOffset and stepIndex to limit.
        setSnappedValue(((Number) this.maxOffset.getValue()).floatValue());
        setStepIndex(limit);
        return false;
    }

    public final int getStepIndex() {
        return ((Number) this.stepIndex.getValue()).intValue();
    }

    public static final void setDragging(SliderState sliderState, boolean z) {
        sliderState.dragging.setValue(z);
    }

    /**
     * currentValue always gets the raw value; with snapToSteps on and a spec set, snappedValue has
     * f modulo the reciprocal of spec.stepCount taken off.
     */
    public final void setSnappedValue(float f) {
        this.currentValue.setValue(f);
        if (((Boolean) this.snapToSteps.getValue()).booleanValue()) {
            ResolvedContent specHash = (ResolvedContent) this.currentSpec.getValue();
            if (specHash != null) {
                f -= f % (1 / specHash.spec.stepCount);
            }
        }
        this.snappedValue.setValue(f);
    }

    public final void setStepIndex(int i) {
        this.stepIndex.setValue(i);
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(((Number) this.snappedValue.getValue()).floatValue());
    }
}
