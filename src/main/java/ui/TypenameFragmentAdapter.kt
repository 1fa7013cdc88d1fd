/*
 * Converts an object that carries a __typename plus the fields of the Video fragment to and from
 * VideoSummary. The fragment's fields sit flat in the same JSON object, not nested under a name.
 * Reading scans for the typename, rewinds, and then lets the fragment adapter read the same
 * object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.Video
import app.graphql.VideoSummary

object TypenameFragmentAdapter : Adapter<VideoSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSummary {
        var __typename: String? = null
        var apolloVideo: Video? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are then read from the same object by its own adapter.
        reader.rewind()
        // The loop above has read to the end of the object, so the fragment adapter can only see
        // the fields after the rewind. Rewind needs a buffered reader, such as one opened through
        // obj(true).
        apolloVideo = api.fragments.VideoAdapter.read(reader, customScalarAdapters)
        // The typename check follows the fragment read, so a missing __typename fails only after
        // the fragment fields have been read.
        if (__typename == null) throw missingField(reader, "__typename")
        return VideoSummary(__typename, apolloVideo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment writes its fields flat into the same object right after __typename,
        // mirroring how they were read.
        api.fragments.VideoAdapter.write(writer, customScalarAdapters, value.apolloVideo)
    }

    val responseNames = listOf("__typename")

}
