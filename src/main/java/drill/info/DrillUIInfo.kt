package drill.info

import app.serialization.ActiveFeatureSetSerializer
import app.mode.CollectionUtils
import app.status.StatusOption as Status
import kotlinx.serialization.Serializable

/**
 * The whole object is encoded and decoded by ActiveFeatureSetSerializer, so adding or renaming a
 * property also requires changing that serializer.
 */
@Serializable(with = ActiveFeatureSetSerializer::class)
/**
 * Represents which UI elements should be visible during a drills lifecycle.
 * The drill info contains properties that can override their default values,
 * and those values will be serialized into this object
 */
data class DrillUIInfo(
    /**
     * Whether a punch count should be shown
     */
    val punchCount: Status,
    /**
     * If there is a punch goal, whether it should be shown during the round or exercise
     */
    val punchCountGoal: CollectionUtils,
    /**
     * Whether punch rate should be shown
     */
    val punchRate: Status,
    /**
     * Whether max punch output should be shown
     */
    val output: Status,
    /**
     * This can either be "round" or "exercise" depending on which timer should be
     * shown on the drill screen. Typically this will be the round timer
     */
    val timer: CollectionUtils,
    /**
     * This can be "round" or "exercise" depending on which timer level should
     * use progress to track through time
     */
    val timerProgress: CollectionUtils,
    /**
     * Whether or not to label exercise during the drill
     */
    val exercise: Status,
    /**
     * Whether or not to show the round leaderboard
     */
    val leaderboard: Status,
    /**
     * Whether or not to show the round label
     */
    val round: Status,
    /**
     * Whether or not to show the output graph
     */
    val outputGraph: Status,
    /**
     * Whether or not to show the progressive timer bar
     */
    val timerProgressBar: Status,
    val punchComboCount: Status,
) {
    /**
     * ALL_DEFAULT leaves every element at its default value. DEFAULT instead hides most counters
     * and labels, shows the punch goal and timer at round level and uses exercise-level timer
     * progress. DEFAULT leaves only the output graph, progress bar and combo count at their
     * default values.
     */
    companion object {
        /**
         * A DrillUIInfo with every element left at its default value
         */
        val ALL_DEFAULT = DrillUIInfo(
            punchCount = DefaultStatus.INSTANCE,
            punchCountGoal = DefaultMode.INSTANCE,
            punchRate = DefaultStatus.INSTANCE,
            output = DefaultStatus.INSTANCE,
            timer = DefaultMode.INSTANCE,
            timerProgress = DefaultMode.INSTANCE,
            exercise = DefaultStatus.INSTANCE,
            leaderboard = DefaultStatus.INSTANCE,
            round = DefaultStatus.INSTANCE,
            outputGraph = DefaultStatus.INSTANCE,
            timerProgressBar = DefaultStatus.INSTANCE,
            punchComboCount = DefaultStatus.INSTANCE
        )

        /**
         * The default DrillUIInfo.
         */
        val DEFAULT = DrillUIInfo(
            punchCount = StatusNone.INSTANCE,
            punchCountGoal = IncludedMode(ModeOption.ROUND),
            punchRate = StatusNone.INSTANCE,
            output = StatusNone.INSTANCE,
            timer = IncludedMode(ModeOption.ROUND),
            timerProgress = IncludedMode(ModeOption.EXERCISE),
            exercise = StatusNone.INSTANCE,
            leaderboard = StatusNone.INSTANCE,
            round = StatusNone.INSTANCE,
            outputGraph = DefaultStatus.INSTANCE,
            timerProgressBar = DefaultStatus.INSTANCE,
            punchComboCount = DefaultStatus.INSTANCE
        )
    }
}
