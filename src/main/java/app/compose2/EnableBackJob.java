/*
 * A two-argument suspend lambda with two behaviours picked by kind. Kind 0 carries a
 * BackCallbackController and sets its enabled state; when the controller goes from enabled to
 * disabled, it first calls d() on the current job. Kind 1 takes a wv.c_2 as its argument and calls
 * a on that object's f with s_2.c and a supplier of the stored flag. invoke builds a fresh copy
 * through create, runs invokeSuspend with Unit and returns Unit.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ov.s_2;

import p00.b0_2;

public final class EnableBackJob extends SuspendLambda implements Function2 {
    /**
     * 0 comes from the controller constructor and 1 from the flag-only one; create, invoke and
     * invokeSuspend all branch on it.
     */
    public final int kind;
    /**
     * Holds the controller for kind 0. For kind 1 it holds the argument passed to create.
     */
    public Object result;
    public final boolean enabled;

    public EnableBackJob(BackCallbackController controller, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.result = controller;
        this.enabled = enabled;
    }

    public EnableBackJob(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new EnableBackJob((BackCallbackController) this.result, enabled, continuation);
            default:
                EnableBackJob enableBackJob = new EnableBackJob(enabled, continuation);
                // Only the kind 1 copy keeps the create argument, because its invokeSuspend reads
                // that object from result.
                enableBackJob.result = obj;
                return enableBackJob;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((EnableBackJob) create((b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((EnableBackJob) create((wv.c_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0: {
                t5.c_2.Q(obj);
                BackCallbackController controller = (BackCallbackController) this.result;
                // Disabling a callback cancels any back gesture still in progress.
                if (!enabled && controller.isEnabled()) {
                    com.google.gson.internal.f_2 job = controller.job;
                    if (job != null) {
                        job.d();
                    }
                }
                controller.setEnabled(enabled);
                return Unit.INSTANCE;
            }
            default: {
                t5.c_2.Q(obj);
                ((wv.c_2) this.result).f.a(s_2.c, () -> Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
        }
    }
}
