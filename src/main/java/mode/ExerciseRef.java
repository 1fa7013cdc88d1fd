package mode;

/** Written new (the first commit holds no such class): the exercise of a mode move (gestures/ModeExercise). */
public abstract class ExerciseRef {
}
