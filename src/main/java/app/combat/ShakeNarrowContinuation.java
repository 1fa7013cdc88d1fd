/*
 * Holds the suspended state of shakeNarrow; each resume stores the value in result, sets the top
 * bit of resumeState and re-enters shakeNarrow with this continuation and a null first argument.
 */
package app.combat;

import app.runtime.MutableFlag;

import app.coroutines.Continuation2;

import kotlin.coroutines.Continuation;

public final class ShakeNarrowContinuation extends Continuation2 {
    public Object result;
    public int resumeState;
    public MutableFlag stateRef;

    public ShakeNarrowContinuation(Continuation owner) {
        super(owner);
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return ComboHudKt.shakeNarrow(null, this);
    }
}
