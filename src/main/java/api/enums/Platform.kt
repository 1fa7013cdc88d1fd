/*
 * Decodes the platform string by exact match against "android" and "ios"; capitalised forms such
 * as "Android" or "iOS" read as UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum Platform; a raw value the app does not know reads as UNKNOWN__.
 */
enum class Platform(val rawValue: String) {
  android("android"),
  ios("ios"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<Platform> = listOf(android, ios)

    fun safeValueOf(rawValue: String): Platform = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
