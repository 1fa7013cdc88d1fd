package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import u20.CollectionUtils
import xx.ReaderErrors

abstract class VideoAdapter : Resolver
{
    companion object {

        /**
         * The order of these names fixes the index read returns per key, so it must match the when
         * branches below.
         */
        val fieldNames =

            CollectionUtils.listOf("id",
              "identifier",
              "title",
              "signedVideoURL",
              "duration",
              "image",
              "isCompleted",
              "releaseDate")

        /**
         * Reads fields in any order until n0 yields an index outside 0..7, then validates and
         * builds the Video.
         */
        fun read(reader: JsonReader, customScalarAdapters: ResponseMap): Video {

            var id:   String? = null
            var ident:   Int? = null
            var title:String? = null
            var videoURL: String? = null
            var duration:Int? = null
            var image: VideoImage? = null
            // Stays null when the key is absent, so callers see three states: true, false or
            // unknown.
            var completed:Boolean? = null    // true if this is a completed video
            var releaseDate:String? = null

            while (true)
            {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                when (reader.n0(fieldNames)) {

                    0 -> id = Adapters.a.f(reader, customScalarAdapters)
                    1 -> ident = Adapters.b.f(reader, customScalarAdapters)
                    2 -> title = Adapters.a.f(reader, customScalarAdapters)
                    3 -> videoURL = Adapters.a.f(reader, customScalarAdapters)
                    4 -> duration = Adapters.b.f(reader, customScalarAdapters)
                    // image is nullable: the outer wrapper lets a JSON null through instead of
                    // failing.
                    5 -> image =
                        Adapters.b(Adapters.c(VideoImageAdapter, false)).f(reader, customScalarAdapters)
                    6 -> completed = Adapters.i.f(reader, customScalarAdapters)
                    7 -> releaseDate = Adapters.f.f(reader, customScalarAdapters)

                    else -> {

                        // Only the five non-null fields are checked; image, completed and
                        // releaseDate may stay null.
                        if (id == null) { ReaderErrors.missingField(reader, "id") }
                        if (ident == null) { ReaderErrors.missingField(reader, "identifier") }
                        if (title == null) { ReaderErrors.missingField(reader, "title") }
                        if (videoURL == null) { ReaderErrors.missingField(reader, "signedVideoURL") }
                        if (duration == null) { ReaderErrors.missingField(reader, "duration") }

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
         * Writes every key, including nullable ones, in the same order as fieldNames.
         */
        fun write(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Video) {

            writer.z0("id")
            Adapters.a.b(writer, customScalarAdapters, value.id)

            writer.z0("identifier")
            Adapters.b.b(writer, customScalarAdapters, value.identifier)

            writer.z0("title")
            Adapters.a.b(writer, customScalarAdapters, value.title)

            writer.z0("signedVideoURL")
            Adapters.a.b(writer, customScalarAdapters, value.signedVideoURL)

            writer.z0("duration")
            Adapters.b.b(writer, customScalarAdapters, value.duration)

            writer.z0("image")
            Adapters.b(Adapters.c(VideoImageAdapter, false)).b(writer, customScalarAdapters, value.image)

            writer.z0("isCompleted")
            Adapters.i.b(writer, customScalarAdapters, value.isCompleted)

            writer.z0("releaseDate")
            Adapters.f.b(writer, customScalarAdapters, value.releaseDate)
        }
    }
}
