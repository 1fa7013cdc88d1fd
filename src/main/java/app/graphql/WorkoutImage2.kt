/*
 * Holds a workout image's id, optional identifier, URL and file name.
 */
package app.graphql

data class WorkoutImage2 (
  val id: String,
  val identifier: String?,
  val url: String,
  val fileName: String,
) {
  override fun toString(): String =
    "WorkoutImage(id=$id, identifier=$identifier, url=$url, fileName=$fileName)"
}
