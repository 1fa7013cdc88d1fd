/*
 * Decodes the workout type string; safeValueOf scans the hand-written knownValues in order and
 * returns UNKNOWN__ when no rawValue equals the input.
 */
package api.enums

/**
 * GraphQL enum WorkoutType; a raw value the app does not know reads as UNKNOWN__.
 */
enum class WorkoutType(val rawValue: String) {
  boxing("boxing"),
  kickboxing("kickboxing"),
  shadowBoxing("shadowBoxing"),
  shadowKickboxing("shadowKickboxing"),
  core("core"),
  warmup("warmup"),
  strength("strength"),
  conditioning("conditioning"),
  sprint("sprint"),
  drill("drill"),
  recovery("recovery"),
  mobility("mobility"),
  tutorial("tutorial"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<WorkoutType> = listOf(boxing, kickboxing, shadowBoxing, shadowKickboxing, core, warmup, strength, conditioning, sprint, drill, recovery, mobility, tutorial)

    /**
     * This is the same list instance as knownValues, not a copy, and like knownValues it leaves
     * out UNKNOWN__, unlike the enum's own entries.
     */
    val knownEntries: List<WorkoutType> = knownValues

    fun safeValueOf(rawValue: String): WorkoutType = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
