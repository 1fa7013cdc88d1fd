/*
 * Contract for a workout session: shows a trainer card, exposes details, overview and progress as
 * mutable flows plus a read-only state flow, and offers start, resume, pause, stop and reset.
 */
package app.path;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.workout.state.TrainerCardState;

public interface WorkoutSession {

    void showWorkout(TrainerCardState card);
    MutableStateFlow details();

    MutableStateFlow overview();

    MutableStateFlow progress();

    void pause();

    void reset();

    StateFlow state();

    void stop();

    void resume();

    void start();
}
