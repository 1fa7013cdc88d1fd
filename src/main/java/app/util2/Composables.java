/*
 * An abstract base built through a protected int constructor, plus one static round number that
 * all code in the process reads and writes.
 */
package app.util2;

/**
 * Written new (the first commit holds no such class): base of the elbow exercises (gestures/CoordinatorSpec, made
 * once with the same argument; gestures/ElbowExercise holds one), and the timeline round timer's shared last round.
 */
public abstract class Composables {
    /** The last round the timeline's round timer saw (app/timeline/TimerStartCoroutine): a higher one snaps the timer. */
    public static int lastRound;

    protected Composables(int flags) {
    }
}
