/*
 * A coroutine body with a kind selector that updates one shared state holder and finishes without
 * suspending. Kinds 0, 1 and 3 write true, while kinds 4, 5 and any other value write false. Kind
 * 2 reads the holder's value and, if one is present, applies its pending value to its host. invoke
 * builds a fresh instance through create and runs invokeSuspend on it with Unit, so each launch
 * gets its own continuation.
 */
package app.labels;

import analytics.pipeline.StrikeTrackerKt;

import app.runtime.MutableFlag;

import app.ui.util2.UiUtilsKt;

import base.Unit;

import gauge.DrillInfoCompanion;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import kotlin.coroutines.Continuation;

import scopes.CoroutineScope;

import functions.Function2;

import edges.EdgeAdapter2;

import animation.MotionSpec;

public final class SetStateAction extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in invokeSuspend. create keeps 0 to 5 and maps every other value to 6,
     * which lands in the same default branch that writes false.
     */
    public final int kind;
    /**
     * The holder written by the branches. Every copy made by create points to this same holder, so
     * its writes are seen by anyone else holding it.
     */
    public final MutableFlag state;

    /**
     * The arity of 2 matches the scope and continuation arguments that invoke receives.
     */
    public SetStateAction(MutableFlag mutableFlag, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.state = mutableFlag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SetStateAction(this.state, continuation, 0);
            case 1:
                return new SetStateAction(this.state, continuation, 1);
            case 2:
                return new SetStateAction(this.state, continuation, 2);
            case 3:
                return new SetStateAction(this.state, continuation, 3);
            case 4:
                return new SetStateAction(this.state, continuation, 4);
            case 5:
                return new SetStateAction(this.state, continuation, 5);
            default:
                return new SetStateAction(this.state, continuation, 6);
        }
    }

    @Override // functions.Function2
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (i) {
            case 0:
                return ((SetStateAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SetStateAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SetStateAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SetStateAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SetStateAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SetStateAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SetStateAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The result goes through throwOnFailure before the holder is touched. If that
                // call throws, no write happens.
                UiUtilsKt.throwOnFailure(result);
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiUtilsKt.throwOnFailure(result);
                float f = DrillInfoCompanion.defaultValue;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // Kind 2 does not write the holder. It treats the current value as an EdgeAdapter2
            // and, when that value is non-null, calls host.apply with pending. A null value makes
            // this branch do nothing.
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiUtilsKt.throwOnFailure(result);
                EdgeAdapter2 edgeAdapter2 = (EdgeAdapter2) this.state.getValue();
                if (edgeAdapter2 != null) {
                    edgeAdapter2.host.apply(edgeAdapter2.pending);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiUtilsKt.throwOnFailure(result);
                MotionSpec motionSpec = StrikeTrackerKt.normalTween;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // Kinds 4, 5 and the default reset the holder to false, the reverse of kinds 0, 1 and
            // 3.
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiUtilsKt.throwOnFailure(result);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiUtilsKt.throwOnFailure(result);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiUtilsKt.throwOnFailure(result);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
