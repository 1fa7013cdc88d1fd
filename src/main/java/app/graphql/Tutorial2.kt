/*
 * Carries one tutorial: numeric identifier, optional completion flag and release date, signed
 * video URL, title, duration, image, and optional description, trainer and type.
 */
package app.graphql

import api.enums.TutorialType

data class Tutorial2(
    val id: String,
    val identifier: Int,
    val isCompleted: Boolean?,
    val releaseDate: String?,
    val signedVideoURL: String,
    val tutorialTitle: String,
    val duration: Int,
    val tutorialImage: TutorialImage,
    val description: String?,
    val trainer: Trainer2?,
    val tutorialType: TutorialType?
) {
    /**
     * Prints under the label "OnTutorial" rather than the class name.
     */
    override fun toString(): String =
        "OnTutorial(id=$id, identifier=$identifier, isCompleted=$isCompleted, releaseDate=$releaseDate, " +
            "signedVideoURL=$signedVideoURL, tutorialTitle=$tutorialTitle, duration=$duration, " +
            "tutorialImage=$tutorialImage, description=$description, trainer=$trainer, tutorialType=$tutorialType)"
}
