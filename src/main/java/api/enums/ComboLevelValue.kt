/*
 * The backticks only quote open, a Kotlin modifier word; the constant's rawValue is plain "open",
 * so safeValueOf("open") returns it and "Open" returns UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum ComboLevelValue; a raw value the app does not know reads as UNKNOWN__.
 */
enum class ComboLevelValue(val rawValue: String) {
  `open`("open"),
  beginner("beginner"),
  intermediate("intermediate"),
  advanced("advanced"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<ComboLevelValue> = listOf(`open`, beginner, intermediate, advanced)

    fun safeValueOf(rawValue: String): ComboLevelValue = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
