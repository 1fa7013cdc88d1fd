package app.util2;

/** Written new (the first commit holds no such class): the exercise of a footwork move (gestures/FootworkExercise). */
public abstract class GuardBase {
}
