package api.enums

/**
 * Every filter defaults to Input.Absent, so an empty instance filters on nothing.
 */
data class SessionsWhereInput(
    val startedAt_lte: Input<Any> = Input.Absent,
    val startedAt_gte: Input<Any> = Input.Absent,
    val workoutId: Input<Int> = Input.Absent
) {
}
