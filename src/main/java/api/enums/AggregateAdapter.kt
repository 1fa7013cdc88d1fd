package api.enums

/**
 * GraphQL enum AggregateAdapter; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class AggregateAdapter(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<AggregateAdapter> = emptyList()

    fun safeValueOf(rawValue: String): AggregateAdapter = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
