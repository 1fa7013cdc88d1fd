/*
 * Resumes DownloadHelper.load by storing the incoming result, setting the top bit of label, and
 * calling load again with a null first argument and itself as the continuation. A suspended marker
 * is passed back unchanged, and any other value is wrapped in a Result.
 */
package app.util5;

import ax.Result;

import gx.CoroutineSingletons;

import hx.c_2;

import java.io.Serializable;
import java.util.Set;

public final class SuspendingInvokeContinuation extends c_2 {
    public Set set;
    public Object result;
    public int label;
    public final DownloadHelper owner;

    public SuspendingInvokeContinuation(DownloadHelper owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Serializable value = this.owner.load(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
