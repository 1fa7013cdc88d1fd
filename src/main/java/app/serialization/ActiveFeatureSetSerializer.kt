package app.serialization

import drill.info.ModeOption
import drill.info.DrillUIInfo
import drill.info.ExcludedMode
import drill.info.IncludedMode
import drill.info.MetricScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The feature set travels as a flat list of ModeOption values. Each flag adds its option only when
 * included, so an empty list means every feature is off.
 */
object ActiveFeatureSetSerializer : KSerializer<DrillUIInfo> {

    override val descriptor =
        ListSerializer(ModeOption.serializer()).descriptor

    override fun serialize(encoder: Encoder, value: DrillUIInfo) {
        mutableListOf<ModeOption>().apply {
            if (value.punchCount is IncludedMode) add(ModeOption.PUNCH_COUNT)
            // Each layout field adds at most one option, picked by its MetricScope: drill, round,
            // or exercise. EmptyValue adds nothing.
            when (val layout1 = value.punchCountGoal) {
                is DrillUIInfo.Layout.EmptyValue -> {}
                is DrillUIInfo.Layout.IncludedMode -> {
                    add(
                        when (layout1.mode) {
                            MetricScope.DRILL -> ModeOption.PUNCH_COUNT_GOAL
                            MetricScope.ROUND -> ModeOption.PUNCH_COUNT_GOAL_ROUND
                            MetricScope.EXERCISE -> ModeOption.PUNCH_COUNT_GOAL_EXERCISES
                        }
                    )
                }
            }
            if (value.punchRate is IncludedMode) add(ModeOption.PUNCH_RATE)
            if (value.output is IncludedMode) add(ModeOption.OUTPUT)
            when (val layout2 = value.timer) {
                is DrillUIInfo.Layout.EmptyValue -> {}
                is DrillUIInfo.Layout.IncludedMode -> {
                    add(
                        when (layout2.mode) {
                            MetricScope.DRILL -> ModeOption.TIMER
                            MetricScope.ROUND -> ModeOption.TIMER_ROUND
                            MetricScope.EXERCISE -> ModeOption.TIMER_EXERCISE
                        }
                    )
                }
            }
            when (val layout3 = value.timerProgress) {
                is DrillUIInfo.Layout.EmptyValue -> {}
                is DrillUIInfo.Layout.IncludedMode -> {
                    add(
                        when (layout3.mode) {
                            MetricScope.DRILL -> ModeOption.TIMER_PROGRESS
                            MetricScope.ROUND -> ModeOption.TIMER_PROGRESS_ROUND
                            MetricScope.EXERCISE -> ModeOption.TIMER_PROGRESS_EXERCISE
                        }
                    )
                }
            }
            if (value.exercise is IncludedMode) add(ModeOption.EXERCISE)
            if (value.leaderboard is IncludedMode) add(ModeOption.LEADERBOARD)
            if (value.round is IncludedMode) add(ModeOption.ROUND)
            if (value.outputGraph is IncludedMode) add(ModeOption.OUTPUT_GRAPH)
            if (value.timerProgressBar is IncludedMode) add(ModeOption.TIMER_PROGRESS_BAR)
            if (value.punchComboCount is IncludedMode) add(ModeOption.PUNCH_COMBO_COUNT)
        }.also {
            encoder.encodeSerializableValue(
                ListSerializer(ModeOption.serializer()), it
            )
        }
    }

    override fun deserialize(decoder: Decoder): DrillUIInfo {
        return decoder.decodeSerializableValue(
            ListSerializer(ModeOption.serializer())
        ).toSet().let {
            // Options missing from the list decode as ExcludedMode or EmptyValue. Unknown strings
            // are rejected by ModeOption's own serializer.
            DrillUIInfo(
                punchCount = if (ModeOption.PUNCH_COUNT in it) IncludedMode else ExcludedMode,
                punchCountGoal = if (ModeOption.PUNCH_COUNT_GOAL in it) DrillUIInfo.Layout.IncludedMode(MetricScope.DRILL) else {
                    if(ModeOption.PUNCH_COUNT_GOAL_ROUND in it) DrillUIInfo.Layout.IncludedMode(MetricScope.ROUND) else {
                        if(ModeOption.PUNCH_COUNT_GOAL_EXERCISES in it) DrillUIInfo.Layout.IncludedMode(MetricScope.EXERCISE) else DrillUIInfo.Layout.EmptyValue
                    }
                },
                punchRate = if (ModeOption.PUNCH_RATE in it) IncludedMode else ExcludedMode,
                output = if (ModeOption.OUTPUT in it) IncludedMode else ExcludedMode,
                timer =  if (ModeOption.TIMER in it) DrillUIInfo.Layout.IncludedMode(MetricScope.DRILL) else {
                    if(ModeOption.TIMER_ROUND in it) DrillUIInfo.Layout.IncludedMode(MetricScope.ROUND) else {
                        if(ModeOption.TIMER_EXERCISE in it) DrillUIInfo.Layout.IncludedMode(MetricScope.EXERCISE) else DrillUIInfo.Layout.EmptyValue
                    }
                },
                timerProgress = if (ModeOption.TIMER_PROGRESS in it) DrillUIInfo.Layout.IncludedMode(MetricScope.DRILL) else {
                    if(ModeOption.TIMER_PROGRESS_ROUND in it) DrillUIInfo.Layout.IncludedMode(MetricScope.ROUND) else {
                        if(ModeOption.TIMER_PROGRESS_EXERCISE in it) DrillUIInfo.Layout.IncludedMode(MetricScope.EXERCISE) else DrillUIInfo.Layout.EmptyValue
                    }
                },
                exercise = if (ModeOption.EXERCISE in it) IncludedMode else ExcludedMode,
                leaderboard = if (ModeOption.LEADERBOARD in it) IncludedMode else ExcludedMode,
                round = if (ModeOption.ROUND in it) IncludedMode else ExcludedMode,
                outputGraph = if (ModeOption.OUTPUT_GRAPH in it) IncludedMode else ExcludedMode,
                timerProgressBar = if (ModeOption.TIMER_PROGRESS_BAR in it) IncludedMode else ExcludedMode,
                punchComboCount = if (ModeOption.PUNCH_COMBO_COUNT in it) IncludedMode else ExcludedMode
            )
        }
    }
}
