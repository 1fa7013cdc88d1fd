/*
 * Carries one video: numeric identifier, optional completion flag and release date, signed URL,
 * title, duration and optional image.
 */
package app.graphql

data class Video(
    val id: String,
    val identifier: Int,
    val isCompleted: Boolean?,
    val releaseDate: String?,
    val signedVideoURL: String,
    val videoTitle: String,
    val duration: Int,
    val videoImage: VideoImage?
) {
    /**
     * Output is labelled "OnVideo", not with the class name.
     */
    override fun toString(): String =
        "OnVideo(id=$id, identifier=$identifier, isCompleted=$isCompleted, releaseDate=$releaseDate, " +
            "signedVideoURL=$signedVideoURL, videoTitle=$videoTitle, duration=$duration, videoImage=$videoImage)"
}
