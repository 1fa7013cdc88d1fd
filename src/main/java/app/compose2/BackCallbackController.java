/*
 * Ties each back gesture to an f_2 job stored in job, built from scope, onBack and this
 * controller. Starting a gesture calls d() on any current job and, when the callback is enabled,
 * stores a new job built with true. Progress events go to the job's s through m. A press keeps a
 * job whose r flag is set; otherwise it calls d() on it and builds one with false, then calls
 * j(null) on its s. Both press and cancel leave r false.
 */
package app.compose2;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

import com.google.gson.internal.f_2;

import kotlin.jvm.functions.Function2;

import p00.b0_2;

public final class BackCallbackController extends OnBackPressedCallback {
    public b0_2 scope;
    public f_2 job;
    public Function2 onBack;

    public BackCallbackController(boolean preEnabled) {
        super(preEnabled);
    }

    @Override
    public final void handleOnBackCancelled() {
        super.handleOnBackCancelled();

        f_2 current = this.job;
        if (current != null) {
            current.d();
        }

        f_2 job = this.job;
        if (job != null) {
            job.r = false;
            return;
        }
    }

    @Override
    public final void handleOnBackPressed() {
        f_2 oldJob = this.job;

        if (oldJob != null) {
            // Only a job whose r flag is false is discarded here; a job with r set is kept and
            // receives the press below.
            if (!oldJob.r) {
                oldJob.d();
                this.job = null;
            }
        }

        if (this.job == null) {
            f_2 job = new f_2(this.scope, false, this.onBack, this);

            this.job = job;
        }

        f_2 job = this.job;
        if (job != null) {
            ((r00.h_2) job.s).j(null);
        }

        f_2 pending = this.job;
        if (pending != null) {
            pending.r = false;
            return;
        }
    }

    @Override
    public final void handleOnBackProgressed(BackEventCompat backEvent) {
        super.handleOnBackProgressed(backEvent);

        f_2 job = this.job;
        if (job != null) {
            ((r00.h_2) job.s).m(backEvent);
        }
    }

    @Override
    public final void handleOnBackStarted(BackEventCompat backEvent) {
        super.handleOnBackStarted(backEvent);

        f_2 job = this.job;
        if (job != null) {
            job.d();
        }

        boolean enabled = this.isEnabled();
        if (enabled) {
            f_2 started = new f_2(this.scope, true, this.onBack, this);

            this.job = started;
        }
    }
}
