/*
 * Carries __typename and the Video fragment fields; both are required and non-null.
 */
package app.graphql

import api.fragments.Video

data class VideoFragment (
  val __typename: String,
  val apolloVideo: Video
)
