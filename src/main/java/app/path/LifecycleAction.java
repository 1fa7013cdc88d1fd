/*
 * Zero-argument callback forwarding to one WorkoutSession control chosen by kind. Kind 0 starts, 1
 * resumes, 2 pauses, 3 stops and any other value resets; every call returns Unit.
 */
package app.path;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LifecycleAction implements Function0 {
    public final int kind;
    public final WorkoutSession target;

    public LifecycleAction(WorkoutSession target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: target.start(); break;
            case 1: target.resume(); break;
            case 2: target.pause(); break;
            case 3: target.stop(); break;
            // Any kind outside 0 to 3 falls through to reset.
            default: target.reset(); break;
        }
        return Unit.INSTANCE;
    }
}
