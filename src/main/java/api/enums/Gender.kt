/*
 * Decodes the Gender string by case-sensitive match: "MALE" gives MALE, while "male" or any other
 * spelling falls back to UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum Gender; a raw value the app does not know reads as UNKNOWN__.
 */
enum class Gender(val rawValue: String) {
  MALE("MALE"),
  FEMALE("FEMALE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<Gender> = listOf(MALE, FEMALE)

    fun safeValueOf(rawValue: String): Gender = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
