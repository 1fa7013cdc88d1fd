/*
 * Holds the single tutorial ordering, releaseDate_DESC; safeValueOf returns it only for that exact
 * string, and UNKNOWN__ for any other, such as "releaseDate_ASC".
 */
package api.enums

/**
 * GraphQL enum TutorialOrderByInput; a raw value the app does not know reads as UNKNOWN__.
 */
enum class TutorialOrderByInput(val rawValue: String) {
  releaseDate_DESC("releaseDate_DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<TutorialOrderByInput> = listOf(releaseDate_DESC)

    fun safeValueOf(rawValue: String): TutorialOrderByInput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
