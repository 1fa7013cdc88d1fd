/*
 * Keeps the RefreshHandler, a ResolvedContent and a c_2 across a suspension of
 * RefreshHandler.refresh. Resuming saves the result, sets the sign bit of stateFlags and re-enters
 * refresh with this continuation.
 */
package slider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import y00.c_2;

public final class GestureContinuation extends ContinuationImpl {
    public RefreshHandler L$0;
    public ResolvedContent L$1;
    public c_2 L$2;
    public Object result;
    public int stateFlags;
    public final RefreshHandler owner;

    public GestureContinuation(RefreshHandler jsonLayer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = jsonLayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }
}
