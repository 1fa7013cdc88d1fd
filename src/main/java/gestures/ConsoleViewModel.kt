package gestures

/**
 * Written new (the first commit holds no such class): the exercise kind of a drill move (ElbowExercise, KickExercise,
 * ModeExercise, OtherExercise, ...), each holding the exercise it names.
 */
abstract class ConsoleViewModel : Origin()
