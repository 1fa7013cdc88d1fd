/*
 * With no known values, safeValueOf always takes the elvis fallback and returns UNKNOWN__, so one
 * category string cannot be told from another.
 */
package api.enums

/**
 * GraphQL enum WorkoutCategory; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class WorkoutCategory(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<WorkoutCategory> = emptyList()

    fun safeValueOf(rawValue: String): WorkoutCategory = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
