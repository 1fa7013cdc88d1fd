/*
 * Decodes the hardware type string; none is a real constant with rawValue "none", distinct from
 * UNKNOWN__, which covers a string matching no known value.
 */
package api.enums

/**
 * GraphQL enum HardwareType; a raw value the app does not know reads as UNKNOWN__.
 */
enum class HardwareType(val rawValue: String) {
  gen1("gen1"),
  gen2("gen2"),
  none("none"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<HardwareType> = listOf(gen1, gen2, none)

    fun safeValueOf(rawValue: String): HardwareType = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
