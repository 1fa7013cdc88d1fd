/*
 * Suspend block that resets a state object to a new spec: mode 0 works on a SliderState with a
 * ResolvedContent, and any other mode on a PlaybackState with a ContentSpec. The body sets the
 * spec, the start value size, stepIndex 1 and dragging false. With x set, it also restores
 * lastFrameTime to Long.MIN_VALUE, so the next advance sees zero elapsed time. invoke runs the
 * body at once on a fresh copy and returns Unit.
 */
package slider;

import app.ui.util2.UiUtilsKt;

import app.runtime.w2_2;

import content.ContentSpec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import playback.PlaybackState;

public final class SliderValueLambda extends SuspendLambda implements Function1 {
    public final int mode;
    public final float size;
    public final boolean x;
    /**
     * Holds the spec object that goes into currentSpec, not a time.
     */
    public final Object frameTimeMicros;
    /**
     * The state being reset: a SliderState in mode 0, a PlaybackState otherwise.
     */
    public final w2_2 name;

    public SliderValueLambda(w2_2 name, Object frameTimeMicros, float size, boolean x, Continuation continuation, int i) {
        super(1, continuation);
        this.mode = i;
        this.name = name;
        this.frameTimeMicros = frameTimeMicros;
        this.size = size;
        this.x = x;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The casts fix which pairing each mode expects; a mismatched pair fails here with
        // ClassCastException.
        switch (this.mode) {
            case 0:
                return new SliderValueLambda((SliderState) this.name, (ResolvedContent) this.frameTimeMicros, this.size, this.x, continuation, 0);
            default:
                return new SliderValueLambda((PlaybackState) this.name, (ContentSpec) this.frameTimeMicros, this.size, this.x, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        switch (this.mode) {
            case 0: {
                SliderValueLambda lambda = (SliderValueLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                SliderValueLambda lambda = (SliderValueLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                UiUtilsKt.throwOnFailure(obj);
                SliderState sliderState = (SliderState) name;
                // The spec is set before setSnappedValue because snapping in SliderState reads
                // currentSpec.
                sliderState.currentSpec.setValue((ResolvedContent) frameTimeMicros);
                sliderState.setSnappedValue(size);
                sliderState.setStepIndex(1);
                sliderState.dragging.setValue(Boolean.FALSE);
                if (x) {
                    sliderState.lastFrameTime.setValue(Long.MIN_VALUE);
                }
                return unit;
            }
            default: {
                UiUtilsKt.throwOnFailure(obj);
                PlaybackState playbackState = (PlaybackState) name;
                playbackState.currentSpec.setValue((ContentSpec) frameTimeMicros);
                playbackState.setSnappedValue(size);
                playbackState.setStepIndex(1);
                playbackState.dragging.setValue(Boolean.FALSE);
                if (x) {
                    playbackState.lastFrameTime.setValue(Long.MIN_VALUE);
                }
                return unit;
            }
        }
    }
}
