/*
 * One-shot suspend block that logs a ByteHexFormatter through the AppHost's ConfigStore logger,
 * choosing the second argument from mode: 1 for mode 0 and 5 for any other. invoke builds a fresh
 * copy bound to the given continuation and runs its body at once. The Activity and saved Bundle
 * travel with each copy, but the body reads only the host.
 */
package app.support;

import android.app.Activity;
import android.os.Bundle;

import app.analytics2.ConfigStore;

import app.ui.util2.UiUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class StartActivityLambda extends SuspendLambda implements Function1 {
    /**
     * Only 0 is told apart; any other value behaves as 1, and create turns it into 1.
     */
    public final int mode;
    public final AppHost host;
    public final Activity activity;
    public final Bundle savedState;

    public StartActivityLambda(AppHost appHost, Activity activity, Bundle bundle, Continuation continuation, int i2) {
        super(1, continuation);
        this.mode = i2;
        this.host = appHost;
        this.activity = activity;
        this.savedState = bundle;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new StartActivityLambda(this.host, this.activity, this.savedState, continuation, 0);
            default:
                return new StartActivityLambda(this.host, this.activity, this.savedState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The body never suspends and returns Unit, so invoke can discard what invokeSuspend
        // returns.
        Continuation continuation = (Continuation) obj;
        switch (this.mode) {
            case 0: {
                StartActivityLambda lambda = (StartActivityLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                StartActivityLambda lambda = (StartActivityLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        AppHost appHost = this.host;
        switch (this.mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiUtilsKt.throwOnFailure(obj);
                ConfigStore configStore = appHost.getConfigStore();
                // Mode 0 logs number 1; ActivityActionLambda uses 2, 3, 4 and 6, and the branch
                // below uses 5.
                ByteHexFormatter cl = new ByteHexFormatter(1, 1);
                configStore.getLogger().log(cl);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiUtilsKt.throwOnFailure(obj);
                ConfigStore configStore = appHost.getConfigStore();
                ByteHexFormatter cl = new ByteHexFormatter(1, 5);
                configStore.getLogger().log(cl);
                return unit;
            }
        }
    }
}
