/*
 * Saves the locals of AppComponent.call (the component, three plain objects and an a_2) across
 * suspension. On resume it records the result, sets the top bit of stateFlags and calls call again
 * with null arguments and itself as continuation.
 */
package slider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import y00.a_2;

public final class SuspendCallContinuation extends ContinuationImpl {
    public AppComponent L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public a_2 L$4;
    public Object result;
    public int stateFlags;
    public final AppComponent owner;

    public SuspendCallContinuation(AppComponent appComponent, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.call(null, null, this);
    }
}
