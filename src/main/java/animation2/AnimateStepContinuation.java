/*
 * Holds the suspended locals of MusicSource.step (a MusicSource, an r_2, an int count and a float)
 * so that the call can pick up where it stopped.
 */
package animation2;

import app.lazylist.r_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnimateStepContinuation extends ContinuationImpl {
    public MusicSource L$0;
    public r_2 L$1;
    public int playCount;
    public float sampleCount;
    public Object result;
    public int stateFlags;
    public final MusicSource owner;

    public AnimateStepContinuation(MusicSource musicSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = musicSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as being resumed before step is re-entered with
        // null arguments and this continuation.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.step(null, 0, 0.0f, this);
    }
}
