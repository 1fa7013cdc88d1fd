/*
 * Same shape as VideoFragment: a __typename plus the required Video fragment data.
 */
package app.graphql

import api.fragments.Video

data class VideoSummary (
  val __typename: String,
  val apolloVideo: Video
)
