/*
 * Decodes the DeviceOutput string: safeValueOf compares it with console's rawValue, then mobile's,
 * and returns UNKNOWN__ when neither one equals it.
 */
package api.enums

/**
 * GraphQL enum DeviceOutput; a raw value the app does not know reads as UNKNOWN__.
 */
enum class DeviceOutput(val rawValue: String) {
  console("console"),
  mobile("mobile"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<DeviceOutput> = listOf(console, mobile)

    fun safeValueOf(rawValue: String): DeviceOutput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
