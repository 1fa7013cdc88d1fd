/*
 * Converts VideoData to and from a JSON object with one optional video field, whose content
 * ContentNodeAdapter reads and writes.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.VideoData
import app.graphql.VideoFragment

object VideoAdapter2 : Adapter<VideoData> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoData) {
        writer.name("video")
        ContentNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoData {
        var video: VideoFragment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the video object for ContentNodeAdapter, and nullable() turns
                // JSON null into null. With no missingField check, an absent key also leaves video
                // null.
                0 -> video = ContentNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VideoData(video)
    }

    val RESPONSE_NAMES = listOf("video")
}
