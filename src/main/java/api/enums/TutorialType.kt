/*
 * Decodes the tutorial type; it shares the raw strings "boxing" and "kickboxing" with WorkoutType,
 * but the two enums are separate types, each with its own safeValueOf.
 */
package api.enums

/**
 * GraphQL enum TutorialType; a raw value the app does not know reads as UNKNOWN__.
 */
enum class TutorialType(val rawValue: String) {
  boxing("boxing"),
  kickboxing("kickboxing"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<TutorialType> = listOf(boxing, kickboxing)

    fun safeValueOf(rawValue: String): TutorialType = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
