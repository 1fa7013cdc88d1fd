package api.enums

/**
 * GraphQL enum SortOrder; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class SortOrder(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<SortOrder> = emptyList()

    fun safeValueOf(rawValue: String): SortOrder = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
