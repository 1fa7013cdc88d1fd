/*
 * Decodes the plan string case-sensitively: safeValueOf("yearly") gives yearly, whose name
 * upper-cased is "YEARLY", while "Yearly" matches nothing and gives UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum SubscriptionPlan, a subscription's billing plan; each value upper-cased names an
 * app.workout2.BillingPeriod (ResponseMapper). A raw value the app does not know reads as UNKNOWN__.
 */
enum class SubscriptionPlan(val rawValue: String) {
  monthly("monthly"),
  yearly("yearly"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<SubscriptionPlan> = listOf(monthly, yearly)

    fun safeValueOf(rawValue: String): SubscriptionPlan = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
