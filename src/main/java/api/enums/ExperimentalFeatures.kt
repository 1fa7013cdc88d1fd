/*
 * With knownValues empty, firstOrNull never finds a match, so safeValueOf returns UNKNOWN__ for
 * any input, even the string "UNKNOWN__".
 */
package api.enums

/**
 * GraphQL enum ExperimentalFeatures; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class ExperimentalFeatures(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<ExperimentalFeatures> = emptyList()

    fun safeValueOf(rawValue: String): ExperimentalFeatures = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
