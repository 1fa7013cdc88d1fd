/*
 * Each tutorial carries three title variants, a description, a video path for each sport and the
 * label of its closing button. TutorialStep picks the title by workout type. The start-label and
 * video getters are fixed aliases of the boxing and kickboxing fields.
 */
package tutorial

/**
 * The fight setup's tutorial videos: how to punch first, then how to put on the wraps. The videos
 * are named by their media paths, which the player loads.
 */
enum class TutorialType(
    val boxingTitle: String,
    val kickboxingTitle: String,
    val partnerTitle: String,
    val description: String,
    val boxingVideoUrl: String,
    val kickboxingVideoUrl: String,
    val endLabel: String,
) {
    HOW_TO_PUNCH(
        boxingTitle = "HOW TO PUNCH",
        kickboxingTitle = "HOW TO PUNCH AND KICK",
        partnerTitle = "HOW TO PUNCH WITH A PARTNER",
        description = "Clip the trackers to your wraps and throw a few punches.",
        boxingVideoUrl = "asset:///tutorial/how_to_punch_boxing.mp4",
        kickboxingVideoUrl = "asset:///tutorial/how_to_punch_kickboxing.mp4",
        endLabel = "NEXT",
    ),
    PUT_ON_WRAPS(
        boxingTitle = "PUT ON YOUR WRAPS",
        kickboxingTitle = "PUT ON YOUR WRAPS AND ANKLE STRAPS",
        partnerTitle = "PUT ON YOUR WRAPS",
        description = "Wrap your hands and slide the trackers into the wrap pockets.",
        boxingVideoUrl = "asset:///tutorial/put_on_wraps_boxing.mp4",
        kickboxingVideoUrl = "asset:///tutorial/put_on_wraps_kickboxing.mp4",
        endLabel = "I'M READY",
    );

    /** The label that opens the step: its title, the kickboxing one for the alternate variant. */
    val startLabel: String get() = boxingTitle
    /**
     * altStartLabel is always the kickboxing title; there is no partner variant of either the
     * label or the video.
     */
    val altStartLabel: String get() = kickboxingTitle

    /** The step's video, the kickboxing one for the alternate variant. */
    val videoName: String get() = boxingVideoUrl
    val altVideoName: String get() = kickboxingVideoUrl
}
