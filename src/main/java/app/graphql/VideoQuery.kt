/*
 * Defines the Apollo query that loads one video chosen by a VideoWhereUniqueInput.
 * serializeVariables writes it as the variable input, which the document passes to the video
 * field's where argument. The reply arrives through the apolloVideo fragment, and VideoAdapter2
 * parses it into VideoData.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.VideoWhereUniqueInput
import api.adapters.GraphQlInputAdapter
import ui.VideoAdapter2

data class VideoQuery(val input: VideoWhereUniqueInput) : Query<VideoData> {
    override fun adapter(): Adapter<VideoData> {
        return VideoAdapter2.obj(false)
    }

    override fun document(): String {
        // __typename is requested beside the fragment spread so the reply names its concrete type,
        // and the fragment definition follows the operation in the same string.
        return "query video(\$input: VideoWhereUniqueInput!) { video(where: \$input) { __typename ...apolloVideo } }  fragment apolloVideo on Video { id identifier title signedVideoURL duration image { url } isCompleted releaseDate }"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
        GraphQlInputAdapter.VideoWhereUniqueVariant.obj(false)
            .toJson(
                writer,
                customScalarAdapters,
                input
            )
    }

    override fun id(): String {
        return "2d90810f816832e4eaa06629ee62fcbd0fc34095140186b6db149a9c488a631b"
    }

    override fun name(): String {
        return "video"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
