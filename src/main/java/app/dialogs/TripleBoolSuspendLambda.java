/*
 * Turns three boolean inputs into an AppMediator inside a suspend block that is called with three
 * values and a continuation. invoke does not run the receiving object itself: it builds a fresh
 * instance with the same variant, copies the arguments into that instance's fields and calls
 * invokeSuspend on it with Unit. invokeSuspend then checks the result and builds the AppMediator
 * from the stored fields.
 */
package app.dialogs;

import app.core.AppMediator;
import app.core.UnitValue;
import app.coroutines.SuspendMarker;
import app.functions.Callback4;
import app.lambdas.SuspendBlock;
import app.ui.util2.UiUtilsKt;

import kotlin.coroutines.Continuation;

public final class TripleBoolSuspendLambda extends SuspendBlock implements Callback4 {
    /**
     * first and third are unboxed from their arguments, so a null value there throws in invoke;
     * second stays a nullable Boolean and reaches AppMediator unchanged.
     */
    public boolean first;
    public Boolean second;
    public boolean third;
    public final int variant;

    public TripleBoolSuspendLambda(int i, Continuation continuation, int kind) {
        super(i, continuation);
        this.variant = kind;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg, Object continuationArg) {
        boolean firstValue = ((Boolean) firstArg).booleanValue();
        Boolean secondValue = (Boolean) secondArg;
        boolean thirdValue = ((Boolean) thirdArg).booleanValue();
        Continuation continuation = (Continuation) continuationArg;
        // The branches below all take the same path, so the variant number only matters by being
        // copied to the new instance.
        int i = this.variant;
        TripleBoolSuspendLambda suspendLambda = new TripleBoolSuspendLambda(4, continuation, i);
        suspendLambda.first = firstValue;
        suspendLambda.second = secondValue;
        suspendLambda.third = thirdValue;
        switch (i) {
            case 0:
                return suspendLambda.invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return suspendLambda.invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return suspendLambda.invokeSuspend(UnitValue.INSTANCE);
            default:
                return suspendLambda.invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch makes the same AppMediator constructor call on the stored fields, after
        // checkResult has run on the incoming result.
        switch (this.variant) {
            case 0:
                boolean first0 = this.first;
                Boolean second0 = this.second;
                boolean third0 = this.third;
                SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
                UiUtilsKt.checkResult(result);
                return new AppMediator(first0, second0, third0);
            case 1:
                boolean first1 = this.first;
                Boolean second1 = this.second;
                boolean third1 = this.third;
                SuspendMarker marker2 = SuspendMarker.COROUTINE_SUSPENDED;
                UiUtilsKt.checkResult(result);
                return new AppMediator(first1, second1, third1);
            default:
                boolean first2 = this.first;
                Boolean second2 = this.second;
                boolean third2 = this.third;
                SuspendMarker marker3 = SuspendMarker.COROUTINE_SUSPENDED;
                UiUtilsKt.checkResult(result);
                return new AppMediator(first2, second2, third2);
        }
    }
}
