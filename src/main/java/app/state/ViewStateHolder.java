/*
 * Holds a ScopeHolder plus two o1_2 values made by q.c; isVisible starts as FALSE for every kind.
 */
package app.state;

import s00.o1_2;

import s00.q;

import scope.ScopeHolder;

import workout.music.WorkoutMusicState;

public final class ViewStateHolder {
    public final ScopeHolder source;
    public final o1_2 isVisible;
    public final o1_2 message;

    public ViewStateHolder(ScopeHolder source, int kind) {
        switch (kind) {
            case 1:
                this.source = source;
                isVisible = q.c(Boolean.FALSE);
                message = q.c("");
                return;
            // Any kind but 1, including 0, seeds message with a WorkoutMusicState built from five
            // nulls and 63 instead of an empty string.
            default:
                this.source = source;
                isVisible = q.c(Boolean.FALSE);
                message = q.c(new WorkoutMusicState(null, null, null, null, null, 63));
                return;
        }
    }
}
