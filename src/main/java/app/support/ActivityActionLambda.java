/*
 * One-shot suspend block whose behaviour is picked by mode. Modes 0, 1, 2 and 4 log a
 * ByteHexFormatter through the AppHost's ConfigStore logger, with second argument 2, 3, 4 or 6.
 * Mode 3 logs a SwitchLambda built from the Activity, and the default mode works on a u.b_2 holder
 * instead. invoke builds a copy bound to the given continuation and runs its body at once. Every
 * branch of the body returns Unit, so nothing here suspends.
 */
package app.support;

import android.app.Activity;

import app.analytics2.ConfigStore;

import app.callbacks3.SwitchLambda;

import app.ui.util2.UiUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ActivityActionLambda extends SuspendLambda implements Function1 {
    /**
     * Values 0 to 4 expect an AppHost target and an Activity; anything else takes the default
     * branch and is turned into 5 by create.
     */
    public final int mode;
    public final Object target;
    /**
     * Typed Object because the default mode passes it on uncast, so it may hold any value.
     */
    public final Object activity;

    public ActivityActionLambda(Object target, Object activity, Continuation continuation, int i2) {
        super(1, continuation);
        this.mode = i2;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Copies target and activity into a new instance for the given continuation; the casts
        // make a mismatched target fail here with ClassCastException.
        switch (this.mode) {
            case 0:
                return new ActivityActionLambda((AppHost) this.target, (Activity) this.activity, continuation, 0);
            case 1:
                return new ActivityActionLambda((AppHost) this.target, (Activity) this.activity, continuation, 1);
            case 2:
                return new ActivityActionLambda((AppHost) this.target, (Activity) this.activity, continuation, 2);
            case 3:
                return new ActivityActionLambda((AppHost) this.target, (Activity) this.activity, continuation, 3);
            case 4:
                return new ActivityActionLambda((AppHost) this.target, (Activity) this.activity, continuation, 4);
            default:
                return new ActivityActionLambda((u.b_2) this.target, this.activity, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The result of invokeSuspend is dropped, which loses nothing only because the body
        // returns Unit in each mode.
        Continuation continuation = (Continuation) obj;
        switch (this.mode) {
            case 0: {
                ActivityActionLambda lambda = (ActivityActionLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ActivityActionLambda lambda = (ActivityActionLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ActivityActionLambda lambda = (ActivityActionLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ActivityActionLambda lambda = (ActivityActionLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ActivityActionLambda lambda = (ActivityActionLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ActivityActionLambda lambda = (ActivityActionLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                UiUtilsKt.throwOnFailure(obj);
                AppHost appHost = (AppHost) this.target;
                ConfigStore configStore = appHost.getConfigStore();
                // StartActivityLambda uses numbers 1 and 5, so the numbers 2, 3, 4 and 6 here
                // differ from those.
                ByteHexFormatter cl = new ByteHexFormatter(1, 2);
                configStore.getLogger().log(cl);
                return unit;
            case 1:
                UiUtilsKt.throwOnFailure(obj);
                AppHost appHost2 = (AppHost) this.target;
                ConfigStore configStore2 = appHost2.getConfigStore();
                ByteHexFormatter cl2 = new ByteHexFormatter(1, 3);
                configStore2.getLogger().log(cl2);
                return unit;
            case 2:
                UiUtilsKt.throwOnFailure(obj);
                AppHost appHost3 = (AppHost) this.target;
                ConfigStore configStore3 = appHost3.getConfigStore();
                ByteHexFormatter cl3 = new ByteHexFormatter(1, 4);
                configStore3.getLogger().log(cl3);
                return unit;
            case 3:
                UiUtilsKt.throwOnFailure(obj);
                AppHost appHost4 = (AppHost) this.target;
                ConfigStore configStore4 = appHost4.getConfigStore();
                // Mode 3 is the only AppHost mode that reads the Activity.
                SwitchLambda switchLambda = new SwitchLambda(29, (Activity) this.activity);
                configStore4.getLogger().log(switchLambda);
                return unit;
            case 4:
                UiUtilsKt.throwOnFailure(obj);
                AppHost appHost5 = (AppHost) this.target;
                ConfigStore configStore5 = appHost5.getConfigStore();
                ByteHexFormatter cl4 = new ByteHexFormatter(1, 6);
                configStore5.getLogger().log(cl4);
                return unit;
            default:
                UiUtilsKt.throwOnFailure(obj);
                u.b_2 holder = (u.b_2) this.target;
                // b runs on the holder before a computes the new value from the holder and the
                // activity; that one value is then written to both holder.c.r and holder.e.
                u.b_2.b(holder);
                Object objCompute = u.b_2.a(holder, this.activity);
                holder.c.r.setValue(objCompute);
                holder.e.setValue(objCompute);
                return unit;
        }
    }
}
