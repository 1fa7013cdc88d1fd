/*
 * Stores a DrillUIInfo as a flat list of DrillUIInfoKey values, one key for each feature that is
 * on. serialize walks the fields in a fixed order. Each flag field adds its key only when it is
 * DefaultStatus, and each of the three mode fields (punchCountGoal, timer, timerProgress) adds one
 * key that also names its ModeOption. deserialize reads the list back as a set and rebuilds every
 * field by testing whether its keys are present, so the key names are the only contract the two
 * methods share.
 */
package app.serialization

import drill.info.DefaultStatus
import drill.info.DrillUIInfo
import drill.info.ExcludedMode
import drill.info.IncludedMode
import drill.info.ModeOption
import drill.info.StatusNone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActiveFeatureSetSerializer : KSerializer<DrillUIInfo> {

    /**
     * The descriptor is the list's own, so a format sees a plain array of keys rather than an
     * object; for example, punchCount on and timer included in ROUND mode, with every other flag
     * off and every other mode excluded, is written as the two keys PUNCH_COUNT then TIMER_ROUND.
     */
    override val descriptor =
        ListSerializer(DrillUIInfoKey.serializer()).descriptor

    override fun serialize(encoder: Encoder, value: DrillUIInfo) {
        mutableListOf<DrillUIInfoKey>().apply {
            // Only DefaultStatus counts as on; any other status writes no key and so decodes back
            // as StatusNone.
            if (value.punchCount is DefaultStatus) add(DrillUIInfoKey.PUNCH_COUNT)
            // Each layout field adds at most one option, picked by its ModeOption: drill, round,
            // or exercise. ExcludedMode adds nothing.
            when (val layout1 = value.punchCountGoal) {
                is ExcludedMode -> {}
                is IncludedMode -> {
                    add(
                        when (layout1.mode) {
                            // COMBO_GROUP maps to the key without a suffix. Because this when is
                            // an expression with no else branch, a new ModeOption value will not
                            // compile until all three mappings here get a key, while the if chains
                            // in deserialize must be extended by hand to read it back.
                            ModeOption.COMBO_GROUP -> DrillUIInfoKey.PUNCH_COUNT_GOAL
                            ModeOption.ROUND -> DrillUIInfoKey.PUNCH_COUNT_GOAL_ROUND
                            ModeOption.EXERCISE -> DrillUIInfoKey.PUNCH_COUNT_GOAL_EXERCISES
                        }
                    )
                }
            }
            if (value.punchRate is DefaultStatus) add(DrillUIInfoKey.PUNCH_RATE)
            if (value.output is DefaultStatus) add(DrillUIInfoKey.OUTPUT)
            when (val layout2 = value.timer) {
                is ExcludedMode -> {}
                is IncludedMode -> {
                    add(
                        when (layout2.mode) {
                            ModeOption.COMBO_GROUP -> DrillUIInfoKey.TIMER
                            ModeOption.ROUND -> DrillUIInfoKey.TIMER_ROUND
                            ModeOption.EXERCISE -> DrillUIInfoKey.TIMER_EXERCISE
                        }
                    )
                }
            }
            when (val layout3 = value.timerProgress) {
                is ExcludedMode -> {}
                is IncludedMode -> {
                    add(
                        when (layout3.mode) {
                            ModeOption.COMBO_GROUP -> DrillUIInfoKey.TIMER_PROGRESS
                            ModeOption.ROUND -> DrillUIInfoKey.TIMER_PROGRESS_ROUND
                            ModeOption.EXERCISE -> DrillUIInfoKey.TIMER_PROGRESS_EXERCISE
                        }
                    )
                }
            }
            if (value.exercise is DefaultStatus) add(DrillUIInfoKey.EXERCISE)
            if (value.leaderboard is DefaultStatus) add(DrillUIInfoKey.LEADERBOARD)
            if (value.round is DefaultStatus) add(DrillUIInfoKey.ROUND)
            if (value.outputGraph is DefaultStatus) add(DrillUIInfoKey.OUTPUT_GRAPH)
            if (value.timerProgressBar is DefaultStatus) add(DrillUIInfoKey.TIMER_PROGRESS_BAR)
            if (value.punchComboCount is DefaultStatus) add(DrillUIInfoKey.PUNCH_COMBO_COUNT)
        }.also {
            // Keys come out in the order the fields are checked above, but deserialize ignores
            // order, so reordering these checks does not change what decodes.
            encoder.encodeSerializableValue(
                ListSerializer(DrillUIInfoKey.serializer()), it
            )
        }
    }

    override fun deserialize(decoder: Decoder): DrillUIInfo {
        // Converting to a set makes duplicate keys harmless and order irrelevant; an empty list
        // decodes with every flag as StatusNone and every mode field as ExcludedMode.
        return decoder.decodeSerializableValue(
            ListSerializer(DrillUIInfoKey.serializer())
        ).toSet().let {
            // Options missing from the list decode as StatusNone or ExcludedMode. Unknown strings
            // are rejected by ModeOption's own serializer.
            DrillUIInfo(
                punchCount = if (DrillUIInfoKey.PUNCH_COUNT in it) DefaultStatus.INSTANCE else StatusNone.INSTANCE,
                punchCountGoal = if (DrillUIInfoKey.PUNCH_COUNT_GOAL in it) IncludedMode(ModeOption.COMBO_GROUP) else {
                    // If several keys for one mode field are present, the first match wins in the
                    // order plain, ROUND, EXERCISE: a list holding PUNCH_COUNT_GOAL_ROUND and
                    // PUNCH_COUNT_GOAL_EXERCISES decodes punchCountGoal as IncludedMode(ROUND).
                    if(DrillUIInfoKey.PUNCH_COUNT_GOAL_ROUND in it) IncludedMode(ModeOption.ROUND) else {
                        if(DrillUIInfoKey.PUNCH_COUNT_GOAL_EXERCISES in it) IncludedMode(ModeOption.EXERCISE) else ExcludedMode.INSTANCE
                    }
                },
                punchRate = if (DrillUIInfoKey.PUNCH_RATE in it) DefaultStatus.INSTANCE else StatusNone.INSTANCE,
                output = if (DrillUIInfoKey.OUTPUT in it) DefaultStatus.INSTANCE else StatusNone.INSTANCE,
                timer =  if (DrillUIInfoKey.TIMER in it) IncludedMode(ModeOption.COMBO_GROUP) else {
                    if(DrillUIInfoKey.TIMER_ROUND in it) IncludedMode(ModeOption.ROUND) else {
                        if(DrillUIInfoKey.TIMER_EXERCISE in it) IncludedMode(ModeOption.EXERCISE) else ExcludedMode.INSTANCE
                    }
                },
                timerProgress = if (DrillUIInfoKey.TIMER_PROGRESS in it) IncludedMode(ModeOption.COMBO_GROUP) else {
                    if(DrillUIInfoKey.TIMER_PROGRESS_ROUND in it) IncludedMode(ModeOption.ROUND) else {
                        if(DrillUIInfoKey.TIMER_PROGRESS_EXERCISE in it) IncludedMode(ModeOption.EXERCISE) else ExcludedMode.INSTANCE
                    }
                },
                exercise = if (DrillUIInfoKey.EXERCISE in it) DefaultStatus.INSTANCE else StatusNone.INSTANCE,
                leaderboard = if (DrillUIInfoKey.LEADERBOARD in it) DefaultStatus.INSTANCE else StatusNone.INSTANCE,
                round = if (DrillUIInfoKey.ROUND in it) DefaultStatus.INSTANCE else StatusNone.INSTANCE,
                outputGraph = if (DrillUIInfoKey.OUTPUT_GRAPH in it) DefaultStatus.INSTANCE else StatusNone.INSTANCE,
                timerProgressBar = if (DrillUIInfoKey.TIMER_PROGRESS_BAR in it) DefaultStatus.INSTANCE else StatusNone.INSTANCE,
                punchComboCount = if (DrillUIInfoKey.PUNCH_COMBO_COUNT in it) DefaultStatus.INSTANCE else StatusNone.INSTANCE
            )
        }
    }
}
