/*
 * Decodes the Stance string: safeValueOf("southpaw") gives southpaw, and a string matching neither
 * known rawValue, such as "Southpaw", gives UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum Stance; a raw value the app does not know reads as UNKNOWN__.
 */
enum class Stance(val rawValue: String) {
  orthodox("orthodox"),
  southpaw("southpaw"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<Stance> = listOf(orthodox, southpaw)

    fun safeValueOf(rawValue: String): Stance = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
