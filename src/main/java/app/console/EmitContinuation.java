/*
 * Holds the resume state of SheetStateCollector.emit: invokeSuspend stores the incoming result,
 * sets the sign bit of label and calls emit again with this object as its continuation.
 */
package app.console;

import app.bottomsheet.SheetStateCollector;

import hx.c_2;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends c_2 {
    public int label;
    public final SheetStateCollector owner;
    public Object result;

    public EmitContinuation(SheetStateCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
