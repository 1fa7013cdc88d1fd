/*
 * Continuation for ConsoleSubscriptionService.handle. On resume it stores the result, sets the top
 * bit of label and calls handle again, passing itself.
 */
package app.subscription;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation extends hx.c_2 {
    public Object result;
    public int label;
    public final ConsoleSubscriptionService delegate;

    public SuspendContinuation(ConsoleSubscriptionService delegate, hx.c_2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only bit 31 and keeps the low bits; for example, label 2 becomes 0x80000002.
        this.label |= 0x80000000;
        Object outcome = delegate.handle(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // A finished result is wrapped in ax.o_2; the suspension marker is returned unwrapped.
        return new ax.o_2(outcome);
    }
}
