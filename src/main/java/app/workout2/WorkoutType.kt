/*
 * Lists the workout types, each carrying the backend's camelCase key. Serialization writes the
 * constant name, such as SHADOW_BOXING, while findByKey maps the key form, such as "shadowBoxing",
 * back to a constant. Both forms identify the same constant, so renaming either one changes what
 * is written or matched.
 */
package app.workout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Workout types; each key is the backend's name for the type. Encoded by constant name.
 */
@Serializable
@SerialName("com.cynenix.base.model.WorkoutType")
enum class WorkoutType(val key: String) {
    BOXING("boxing"),
    KICKBOXING("kickboxing"),
    SHADOW_BOXING("shadowBoxing"),
    STAR_CRUSH("starCrush"),
    CORE("core"),
    STRETCH("stretch"),
    STRENGTH("strength"),
    CONDITIONING("conditioning"),
    SHADOW_KICKBOXING("shadowKickboxing"),
    WARMUP("warmup"),
    SPRINT("sprint"),
    DRILL("drill"),
    RECOVERY("recovery"),
    MOBILITY("mobility"),
    TUTORIAL("tutorial"),
    HIIT("hiit"),
    PROMO("promo"),
    COMBO_BUILDUP("comboBuildup"),
    PRO_COMBOS("proCombos"),
    PURE_PUNCHING("purePunching"),
    PURE_STRIKING("pureStriking"),
    BURNOUT_WORKOUT("burnoutWorkout"),
    SWITCH_STANCE("switchStance"),
    KNOCKOUT_POWER("knockoutPower"),
    FULL_BODY("fullBody"),
    LOWER_BODY("lowerBody"),
    SHRED("shred"),
    STABILIZATION("stabilization");

    companion object {
        /**
         * The lookup is handed to EnumCompanion, and the nullable result leaves callers to handle
         * a key with no matching type.
         */
        fun findByKey(key: String): WorkoutType? = EnumCompanion.findByKey(key)
    }
}
