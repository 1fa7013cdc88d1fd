package app.workout2

/**
 * The workout screens' state: one of this feature's UI states (loading, idle, loaded...).
 */
typealias WorkoutState = UiState
