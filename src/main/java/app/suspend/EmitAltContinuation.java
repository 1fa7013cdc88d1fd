/*
 * Carries an Emitter.emit call across a suspension: invokeSuspend stores the resumed value, sets
 * the sign bit of label and calls emit again with null and this object, returning that result.
 */
package app.suspend;

import app.bottomsheet.Emitter;

import hx.Continuation2;

import kotlin.coroutines.Continuation;

public final class EmitAltContinuation extends Continuation2 {
    public final Emitter emitter;
    public Object result;
    public int label;

    public EmitAltContinuation(
            final Emitter emitter,
            Continuation completion
    ) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
