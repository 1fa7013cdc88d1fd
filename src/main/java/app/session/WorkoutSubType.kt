/*
 * Names workout subtypes with their backend keys; each key is the lowercase form of its constant.
 * Serialization writes the constant name, not the key, so code that reads a backend value compares
 * it with key itself.
 */
package app.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The subtype of a workout; key is the backend's name for it (the GraphQL enum WorkoutSubtype).
 * Encoded by constant name.
 */
@Serializable
@SerialName("com.cynenix.base.model.federation.WorkoutSubType")
enum class WorkoutSubType(val key: String) {
    COMBO_BUILDUP("combo_buildup"),
    PRO_COMBOS("pro_combos"),
    PURE_PUNCHING("pure_punching"),
    PURE_STRIKING("pure_striking"),
    BURNOUT_WORKOUT("burnout_workout"),
    SWITCH_STANCE("switch_stance"),
    KNOCKOUT_POWER("knockout_power"),
    FULL_BODY("full_body"),
    LOWER_BODY("lower_body"),
    DRILL("drill"),
    SHADOW_BOXING("shadow_boxing"),
    SHADOW_KICKBOXING("shadow_kickboxing"),
    SHRED("shred"),
    STABILIZATION("stabilization"),
    STRETCH("stretch"),
    WARMUP("warmup"),
    RECOVERY("recovery"),
}
