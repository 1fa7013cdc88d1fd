package api.enums

/**
 * GraphQL enum WorkoutAccess; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class WorkoutAccess(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<WorkoutAccess> = emptyList()

    fun safeValueOf(rawValue: String): WorkoutAccess = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
