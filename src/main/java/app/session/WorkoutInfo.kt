package app.session

/** A workout as the live workout's setup loads it by id. */
typealias WorkoutInfo = Workout
