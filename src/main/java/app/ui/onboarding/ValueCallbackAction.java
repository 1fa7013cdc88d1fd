/*
 * A no-argument action that first runs an optional task and then passes the current string value
 * of a MutableFlag to an optional callback. Both kinds take the same steps.
 */
package app.ui.onboarding;

import lang.Unit;

import app.runtime.MutableFlag;

import functions.Function1;
import functions.Function0;

import tasks.DefaultTask;
import tasks.Task;

public final class ValueCallbackAction implements Function0 {
    public final int kind;
    public final Task task;
    public final Function1 callback;
    public final MutableFlag source;

    /**
     * source must not be null, because invoke reads it whenever callback is present.
     */
    public ValueCallbackAction(Task task, Function1 callback, MutableFlag source, int kind) {
        this.kind = kind;
        this.task = task;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Task task = this.task;
                // A non-null task must be a DefaultTask; any other type fails the cast. The task
                // runs before the callback sees the value.
                if (task != null) ((DefaultTask) task).run();
                Function1 callback = this.callback;
                // The value is read at call time, so the callback gets the flag's current string
                // and not the one held at construction.
                if (callback != null) callback.invoke((String) source.getValue());
                return Unit.INSTANCE;
            }
            default: {
                Task task = this.task;
                if (task != null) ((DefaultTask) task).run();
                Function1 callback = this.callback;
                if (callback != null) callback.invoke((String) source.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
