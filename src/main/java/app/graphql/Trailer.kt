/*
 * Holds a trailer video's id, numbered identifier, title, duration, signed video URL, optional
 * dates, optional image and completion flag.
 */
package app.graphql

data class Trailer(
     val id: String,
     val identifier: Int,
     val videoTitle: String,
     val duration: Int,
     val signedVideoURL: String,
     val filmingDate: String?,
     val releaseDate: String?,
     val videoImage: VideoImage2?,
     val isCompleted: Boolean?
)
