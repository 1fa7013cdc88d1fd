package app.workout2

/** A workout's discipline (boxing, kickboxing, ...): its type. */
typealias WorkoutDiscipline = WorkoutType
