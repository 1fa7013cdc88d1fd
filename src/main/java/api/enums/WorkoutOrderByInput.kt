/*
 * Holds the single workout ordering, releaseDate_DESC, with the same raw string as
 * TutorialOrderByInput's; safeValueOf returns it only for that exact string, else UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum WorkoutOrderByInput; a raw value the app does not know reads as UNKNOWN__.
 */
enum class WorkoutOrderByInput(val rawValue: String) {
  releaseDate_DESC("releaseDate_DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<WorkoutOrderByInput> = listOf(releaseDate_DESC)

    fun safeValueOf(rawValue: String): WorkoutOrderByInput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
