/*
 * Holds one workout node as read from a GraphQL result: identity, text, trainer, video link, user
 * flags, timing, image, and the workout's type, combo level and stance. Only id, identifier,
 * signedVideoURL, duration and type are non-nullable.
 */
package app.graphql

import api.enums.ComboLevelValue
import api.enums.WorkoutType
import api.enums.Stance

data class Node6(val id: String, val identifier: Int, val title: String?, val description: String?, val trainer: TrainerSummary?, val programming: Any?, val signedVideoURL: String, val isCompleted: Boolean?, val isBookmarked: Boolean?, val releaseDate: String?, val duration: Int, val trackers: Boolean?, val image: ImageUrl?, val numberOfRounds: Int?, val type: WorkoutType, val comboLevel: ComboLevelValue?, val stance: Stance?) {
    /**
     * Labels the output Node, not Node6, and lists every property in declaration order.
     */
    override fun toString(): String =
        "Node(id=$id, identifier=$identifier, title=$title, description=$description, trainer=$trainer, programming=$programming, signedVideoURL=$signedVideoURL, isCompleted=$isCompleted, isBookmarked=$isBookmarked, releaseDate=$releaseDate, duration=$duration, trackers=$trackers, image=$image, numberOfRounds=$numberOfRounds, type=$type, comboLevel=$comboLevel, stance=$stance)"
}
