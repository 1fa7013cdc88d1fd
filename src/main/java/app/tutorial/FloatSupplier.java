/*
 * A no-argument supplier that reads a value from a TransitionState each time it is called, with
 * kind choosing which value. Kinds 0, 4, 5 and every other unlisted value return the state's own
 * number as a Float. Kind 1 returns the amplitude, negated on even steps while reversed. Kind 2
 * returns 0 or 1 from the resolved content and the amplitude's sign. Kind 3 returns a Boolean that
 * says whether the state has settled on its target.
 */
package app.tutorial;

import androidx.compose.runtime.MutableState;

import app.transition.ResolvedContent;

import app.transition.TransitionState;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
    public final int kind;
    public final TransitionState transitionState;

    public FloatSupplier(TransitionState transitionState, int i) {
        this.kind = i;
        this.transitionState = transitionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(((Number) this.transitionState.getValue()).floatValue());
            case 1:
                TransitionState transitionState = this.transitionState;
                MutableState mutableState = transitionState.amplitude;
                // Example: with reversed true and amplitude 0.3, step 4 gives -0.3 and step 3
                // gives 0.3. A step of -3 gives -3 % 2 == -1, so the value is not negated.
                if (((Boolean) transitionState.reversed.getValue()).booleanValue() && transitionState.getStep() % 2 == 0) {
                    return Float.valueOf(-((Number) mutableState.getValue()).floatValue());
                }
                return Float.valueOf(((Number) mutableState.getValue()).floatValue());
            case 2:
                TransitionState transitionState2 = this.transitionState;
                MutableState mutableState2 = transitionState2.contentRef;
                ResolvedContent resolvedContent = (ResolvedContent) transitionState2.resolvedContent.getValue();
                // The result stays 0 when no content is resolved or the amplitude is negative. It
                // becomes 1 only when content exists, the amplitude is not below zero (0.0 and NaN
                // count) and contentRef holds null.
                float f = 0.0f;
                if (resolvedContent != null) {
                    // Any stored content reference fails the cast it is read with.
                    if (((Number) transitionState2.amplitude.getValue()).floatValue() < 0.0f) {
                        if (mutableState2.getValue() != null) {
                            throw new ClassCastException();
                        }
                    } else {
                        if (mutableState2.getValue() != null) {
                            throw new ClassCastException();
                        }
                        f = 1.0f;
                    }
                }
                return new Float(f);
            case 3:
                TransitionState transitionState3 = this.transitionState;
                // True only when the current step equals targetStep and startAmount == endAmount.
                // Float == treats 0.0 and -0.0 as equal, and a NaN amount always gives false.
                return Boolean.valueOf(transitionState3.getStep() == ((Number) transitionState3.targetStep.getValue()).intValue() && ((Number) transitionState3.startAmount.getValue()).floatValue() == ((Number) transitionState3.endAmount.getValue()).floatValue());
            case 4:
                return Float.valueOf(((Number) this.transitionState.getValue()).floatValue());
            case 5:
                return Float.valueOf(((Number) this.transitionState.getValue()).floatValue());
            default:
                return Float.valueOf(((Number) this.transitionState.getValue()).floatValue());
        }
    }
}
