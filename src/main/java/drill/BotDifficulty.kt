/*
 * Defines a kotlinx-serializable session record nested three levels deep: session, rounds and
 * exercises, each with optional start and end instants. Strikes and timed values are mutable
 * lists, so a caller can append readings after building the record, and each timed value goes
 * through HeartRateSerializer.
 */
package drill

import app.drill2.TimedValue
import app.serialization.HeartRateSerializer
import app.strike.Strike
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Written new: the session record that the workout details' developer action (WorkoutActionsLambda's kind 1) fills
 * with generated strikes and heart-rate readings and uploads, JSON in Base64 (the view model's heartRateState): its
 * start and end, its rounds and their exercises with their start, end and strike counts.
 */
@Serializable
class BotDifficulty(
    var startTime: Instant? = null,
    var endTime: Instant? = null,
    val rounds: List<Round> = emptyList(),
    val strikes: MutableList<Strike> = ArrayList(),
    val timedValues: MutableList<@Serializable(with = HeartRateSerializer::class) TimedValue> = ArrayList(),
) {
    /**
     * Every field has a default, so a round decodes even from an empty JSON object.
     */
    @Serializable
    class Round(
        var startTime: Instant? = null,
        var endTime: Instant? = null,
        val exercises: List<Exercise> = emptyList(),
    )

    /**
     * The counts are nullable, so an absent count decodes as null rather than zero.
     */
    @Serializable
    class Exercise(
        var startTime: Instant? = null,
        var endTime: Instant? = null,
        val strikeCount: Int? = null,
        val targetStrikeCount: Int? = null,
    )
}
