/*
 * Implements a suspend function of two values as a Function3 whose third argument is the
 * continuation, and kind picks one of three behaviours. invoke never reuses the receiving object:
 * it builds a fresh instance with the caller's continuation, stores the two values in first and
 * second, and runs invokeSuspend on it right away. Kind 0 pairs a HardwareSelectionState with a
 * HardwareType, and kind 1 pairs two sets. Any other kind builds one object from its two inputs,
 * or yields null.
 */
package app.console.setup;

import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class HardwareSelectionSuspendLambda extends SuspendLambda implements Function3 {
    public Object first;
    public Object second;
    public final int kind;

    /**
     * arity is handed to SuspendLambda; the factory calls in invoke pass 3, matching the two
     * values plus the continuation.
     */
    public HardwareSelectionSuspendLambda(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0:
            {
                HardwareSelectionState state = (HardwareSelectionState) p0;
                HardwareType type = (HardwareType) p1;
                Continuation continuation = (Continuation) p2;
                // A new instance per call keeps first and second private to that call, so
                // overlapping calls through one shared lambda cannot overwrite each other's
                // inputs.
                HardwareSelectionSuspendLambda lambda = new HardwareSelectionSuspendLambda(3, continuation, 0);
                lambda.first = state;
                lambda.second = type;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1:
            {
                Set firstSet = (Set) p0;
                Set secondSet = (Set) p1;
                Continuation continuation = (Continuation) p2;
                HardwareSelectionSuspendLambda lambda = new HardwareSelectionSuspendLambda(3, continuation, 1);
                lambda.first = firstSet;
                lambda.second = secondSet;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default:
            {
                wv.c_2 left = (wv.c_2) p0;
                dw.d_2 right = (dw.d_2) p1;
                Continuation continuation = (Continuation) p2;
                HardwareSelectionSuspendLambda lambda = new HardwareSelectionSuspendLambda(3, continuation, 2);
                lambda.first = left;
                lambda.second = right;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
            {
                HardwareSelectionState state = (HardwareSelectionState) this.first;
                HardwareType type = (HardwareType) this.second;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                t5.c_2.Q(result);
                // The Pair itself is returned rather than the suspension marker, so the caller
                // gets the result at once.
                return new Pair(state, type);
            }
            case 1:
            {
                Set firstSet = (Set) this.first;
                Set secondSet = (Set) this.second;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                t5.c_2.Q(result);
                return new Pair(firstSet, secondSet);
            }
            default:
            {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                t5.c_2.Q(result);
                wv.c_2 left = (wv.c_2) this.first;
                dw.d_2 right = (dw.d_2) this.second;
                av.d_2 attribute = (av.d_2) left.f.d(ov.c_2.a);
                // A null lookup result makes the whole call return null instead of building the
                // object.
                return attribute == null ? null : new kv.a_2(right, left.e, attribute);
            }
        }
    }
}
