/*
 * Decodes the workout subtype string by exact match, so "full_body" gives full_body and "fullBody"
 * gives UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum WorkoutSubtype; a raw value the app does not know reads as UNKNOWN__.
 */
enum class WorkoutSubtype(val rawValue: String) {
  combo_buildup("combo_buildup"),
  pro_combos("pro_combos"),
  pure_punching("pure_punching"),
  pure_striking("pure_striking"),
  burnout_workout("burnout_workout"),
  switch_stance("switch_stance"),
  knockout_power("knockout_power"),
  full_body("full_body"),
  lower_body("lower_body"),
  drill("drill"),
  shadow_boxing("shadow_boxing"),
  shadow_kickboxing("shadow_kickboxing"),
  shred("shred"),
  stabilization("stabilization"),
  stretch("stretch"),
  warmup("warmup"),
  recovery("recovery"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Listed by hand rather than built from entries, so a constant added to the enum but not to
     * this list is never matched, and its string reads as UNKNOWN__.
     */
    val knownValues: List<WorkoutSubtype> = listOf(combo_buildup, pro_combos, pure_punching, pure_striking, burnout_workout, switch_stance, knockout_power, full_body, lower_body, drill, shadow_boxing, shadow_kickboxing, shred, stabilization, stretch, warmup, recovery)

    fun safeValueOf(rawValue: String): WorkoutSubtype = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
