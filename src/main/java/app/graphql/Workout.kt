/*
 * Describes a full workout, with its metadata, trainer, video URL, image and equipment, plus
 * best-self, average, leaderboard, ranking, vs and bot session data.
 */
package app.graphql

import api.enums.ComboLevelValue
import api.enums.Stance
import api.enums.WorkoutType

/**
 * programming is an untyped Any?, and equipment is an ArrayList<Any> whose elements callers must
 * check. Data-class equality compares that list by its contents.
 */
data class Workout(
    val id: String,
    val identifier: Int,
    val title: String?,
    val description: String?,
    val duration: Int,
    val trainer: TrainerIdentity?,
    val signedVideoURL: String,
    val programming: Any?,
    val releaseDate: String?,
    val isCompleted: Boolean?,
    val isBookmarked: Boolean?,
    val numberOfRounds: Int?,
    val type: WorkoutType,
    val trackers: Boolean?,
    val comboLevel: ComboLevelValue?,
    val stance: Stance?,
    val equipment: ArrayList<Any>,
    val image: ImageData?,
    val bestSelfSession: BestSelfSession?,
    val averageSession: AverageSession?,
    val leaderboard: Leaderboard3?,
    val ranking: Ranking2?,
    val vsSession: VsSession?,
    val botSession: BotSession?
)
