/*
 * Keeps a List in L$0 while ResolvedContent.resolve is suspended. On resume it stores the result,
 * sets the sign bit of stateFlags and calls resolve again with this continuation.
 */
package slider;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListSuspendContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public int stateFlags;
    public final ResolvedContent owner;

    public ListSuspendContinuation(ResolvedContent resolvedContent, ContinuationImpl continuation) {
        super(continuation);
        this.owner = resolvedContent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
