/*
 * safeValueOf searches an empty knownValues list, so the lookup always ends in the UNKNOWN__
 * fallback, even when the input is "UNKNOWN__" itself.
 */
package api.enums

/**
 * GraphQL enum ScalarValue; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class ScalarValue(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<ScalarValue> = emptyList()

    fun safeValueOf(rawValue: String): ScalarValue = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
