package specialpunch;

/** Written new (the first commit holds no such class): the exercise of a special punch (gestures/SpecialPunchExercise). */
public abstract class ClosableKt {
}
