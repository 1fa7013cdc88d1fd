package api.enums

/**
 * GraphQL enum WorkoutFormat; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class WorkoutFormat(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<WorkoutFormat> = emptyList()

    fun safeValueOf(rawValue: String): WorkoutFormat = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
