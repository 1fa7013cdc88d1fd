package ui

import api.fragments.Video
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.VideoSummary
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils
import errors.ReaderErrors

/**
 * Adapter for VideoSummary: a "__typename" field plus the Video fragment's fields read from the
 * same JSON object.
 */
object TypenameFragmentAdapter : Resolver<VideoSummary> {
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): VideoSummary {
        var __typename: String? = null
        var apolloVideo: Video? = null
        while (true) {
            // Only "__typename" is matched here, so the loop stops at the first other field name,
            // leaving the reader positioned there.
            when (reader.indexOf(this.responseNames)) {
                0 -> __typename = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are then read from the same object by its own adapter.
        reader.skipName()
        // The fragment adapter reads the remaining fields itself; the typename check runs only
        // after it returns.
        apolloVideo = api.fragments.VideoAdapter.read(reader, customScalarAdapters)
        if (__typename == null) throw ReaderErrors.missingField(reader, "__typename")
        return VideoSummary(__typename, apolloVideo)
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: VideoSummary) {
        writer.value("__typename")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.typename)
        // The fragment writes its own field names into the same object after "__typename".
        api.fragments.VideoAdapter.write(writer, customScalarAdapters, value.apolloVideo)
    }

    val responseNames = CollectionUtils.singletonList("__typename")

}
