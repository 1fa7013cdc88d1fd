package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the video query.
 */
data class VideoData(
    val video: VideoFragment?,
) : Query.Data
