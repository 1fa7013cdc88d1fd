package api.enums

/**
 * GraphQL enum SubscriptionPlan; the app names none of its values, so every raw value reads as
 * UNKNOWN__.
 */
enum class SubscriptionPlan(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<SubscriptionPlan> = emptyList()

    fun safeValueOf(rawValue: String): SubscriptionPlan = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
