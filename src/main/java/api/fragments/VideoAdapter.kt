/*
 * Converts Video fragment data to and from JSON through the companion's read and write functions,
 * and the abstract class itself declares no members. read walks the object's keys in any order
 * using the fieldNames index, then checks the five required fields before it builds the Video.
 * write emits all eight fields in fieldNames order and writes JSON null for absent optional ones.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

abstract class VideoAdapter : Adapter<Video>
{
    companion object {

        /**
         * Positions here are the indices that selectName returns, and the when branches in read
         * depend on this exact order, so inserting a name shifts every later branch.
         */
        val fieldNames =

            listOf("id",
              "identifier",
              "title",
              "signedVideoURL",
              "duration",
              "image",
              "isCompleted",
              "releaseDate")

        /**
         * Reads fields in any order until selectName yields an index outside 0..7, then validates and
         * builds the Video.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Video {

            // Every field starts as null so read can tell which keys never appeared; image,
            // completed and releaseDate may legitimately stay null.
            var id:   String? = null
            var ident:   Int? = null
            var title:String? = null
            var videoURL: String? = null
            var duration:Int? = null
            var image: VideoImage? = null
            var completed:Boolean? = null    // true if this is a completed video
            var releaseDate:String? = null

            while (true)
            {
                when (reader.selectName(fieldNames)) {

                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> ident = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> videoURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                    // The image adapter is wrapped as a nested object and made nullable, so a JSON
                    // null image is accepted and stored as null.
                    5 -> image =
                        VideoImageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    6 -> completed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> releaseDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> {

                        // missingField returns Nothing, so after these five checks the required
                        // values are smart-cast to non-null. image, completed and releaseDate pass
                        // through as read, or as null if they were absent.
                        if (id == null) { missingField(reader, "id") }
                        if (ident == null) { missingField(reader, "identifier") }
                        if (title == null) { missingField(reader, "title") }
                        if (videoURL == null) { missingField(reader, "signedVideoURL") }
                        if (duration == null) { missingField(reader, "duration") }

                        return Video(id,
                                     ident,
                                     title,
                                     videoURL,
                                     duration,
                                     image,
                                     completed,
                                     releaseDate)
                    }
                }
            }
        }

        /**
         * Emits keys in fieldNames order. Required values go through non-null adapters, and
         * optional ones go through nullable adapters that write JSON null for a null value.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Video) {

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("identifier")
            IntAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("signedVideoURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.signedVideoURL)

            writer.name("duration")
            IntAdapter.toJson(writer, customScalarAdapters, value.duration)

            writer.name("image")
            VideoImageAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)

            writer.name("isCompleted")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)

            writer.name("releaseDate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
        }
    }
}
