package api.enums

/**
 * GraphQL enum DrillInfoCompanion; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class DrillInfoCompanion(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<DrillInfoCompanion> = emptyList()

    fun safeValueOf(rawValue: String): DrillInfoCompanion = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
