package api.enums

/**
 * GraphQL enum Hardware; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class Hardware(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<Hardware> = emptyList()

    fun safeValueOf(rawValue: String): Hardware = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
