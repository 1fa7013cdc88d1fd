/*
 * Holds one workout's details: ids, title and description, type and combo level, duration and
 * rounds, three optional image sizes, a signed video URL, visibility flags, filming and release
 * dates, stance, programming, trainer, and the user's completed and bookmarked flags. Only id,
 * identifier, workoutType, duration, signedVideoURL and available are non-null. programming is
 * typed Any? and is only carried and printed.
 */
package app.graphql

import api.enums.ComboLevelValue
import api.enums.Stance
import api.enums.WorkoutType

data class Workout4 (
  val id: String,
  val identifier: Int,
  val workoutTitle: String?,
  val description: String?,
  val workoutType: WorkoutType,
  val comboLevel: ComboLevelValue?,
  val duration: Int,
  val workoutImage: WorkoutImage2?,
  val mediumImage: MediumImage?,
  val smallImage: SmallImage?,
  val numberOfRounds: Int?,
  val signedVideoURL: String,
  val available: Boolean,
  val visible: Boolean?,
  val trackers: Boolean?,
  val filmingDate: String?,
  val releaseDate: String?,
  val stance: Stance?,
  val programming: Any?,
  val trainer: TrainerSummary2?,
  val isCompleted: Boolean?,
  val isBookmarked: Boolean?,
) {
  /**
   * The label is Workout rather than the class name, and every field appears in declaration order.
   */
  override fun toString(): String =
    "Workout(id=$id, identifier=$identifier, workoutTitle=$workoutTitle, description=$description, " +
      "workoutType=$workoutType, comboLevel=$comboLevel, duration=$duration, workoutImage=$workoutImage, " +
      "mediumImage=$mediumImage, smallImage=$smallImage, numberOfRounds=$numberOfRounds, " +
      "signedVideoURL=$signedVideoURL, available=$available, visible=$visible, trackers=$trackers, " +
      "filmingDate=$filmingDate, releaseDate=$releaseDate, stance=$stance, programming=$programming, " +
      "trainer=$trainer, isCompleted=$isCompleted, isBookmarked=$isBookmarked)"
}
