/*
 * Decodes the PeriodHolder string: only the exact, lower-case "wow" gives wow, and "WOW" or any
 * other input reads as UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum PeriodHolder; a raw value the app does not know reads as UNKNOWN__.
 */
enum class PeriodHolder(val rawValue: String) {
  wow("wow"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<PeriodHolder> = listOf(wow)

    fun safeValueOf(rawValue: String): PeriodHolder = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
