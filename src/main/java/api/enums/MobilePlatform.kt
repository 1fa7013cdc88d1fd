package api.enums

/**
 * GraphQL enum MobilePlatform; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class MobilePlatform(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<MobilePlatform> = emptyList()

    fun safeValueOf(rawValue: String): MobilePlatform = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
