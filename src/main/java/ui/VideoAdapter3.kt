/*
 * Converts a Video to and from JSON through the companion's read and write functions, which are
 * called on the class itself because the companion needs no instance. read collects eight keys
 * into locals, then requires five of them and leaves isCompleted, releaseDate and videoImage
 * optional. write emits all eight keys in fieldNames order. The nested videoImage object is
 * delegated to UrlWrapperAdapter through the nullable wrapper.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Video
import app.graphql.VideoImage
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

abstract class VideoAdapter3 : Resolver<Any> {
    companion object {
        /**
         * Each name's position is the index that indexOf yields and that read's when branches
         * match, so this list and those branch numbers must change together.
         */
        val fieldNames = listOf(
            "id",
            "identifier",
            "isCompleted",
            "releaseDate",
            "signedVideoURL",
            "videoTitle",
            "duration",
            "videoImage",
        )
        fun read(reader: JsonReader, customScalarAdapters: ResponseMap): Video {
            var id: String? = null
            // identifier is an Int here and is read with intAdapter, unlike the string identifier
            // in VideoFileAdapter.
            var identifier: Int? = null
            var isCompleted: Boolean? = null
            var releaseDate: String? = null
            var signedVideoURL: String? = null
            var videoTitle: String? = null
            var duration: Int? = null
            var videoImage: VideoImage? = null
            loop@ while (true) {
                when (reader.indexOf(fieldNames)) {
                    0 -> id = Adapters.stringAdapter.read(reader, customScalarAdapters)
                    1 -> identifier = Adapters.intAdapter.read(reader, customScalarAdapters)
                    // isCompleted and releaseDate are optional: no check below fails when they
                    // stay null.
                    2 -> isCompleted = Adapters.nullableBooleanAdapter.read(reader, customScalarAdapters)
                    3 -> releaseDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                    4 -> signedVideoURL = Adapters.stringAdapter.read(reader, customScalarAdapters)
                    5 -> videoTitle = Adapters.stringAdapter.read(reader, customScalarAdapters)
                    6 -> duration = Adapters.intAdapter.read(reader, customScalarAdapters)
                    // videoImage may be absent or null; the nested object itself is read by
                    // UrlWrapperAdapter.
                    7 -> videoImage = Adapters.nullable(Adapters.adapterOf(UrlWrapperAdapter, false))
                        .read(reader, customScalarAdapters) as VideoImage?
                    else -> break@loop
                }
            }
            // Required keys are checked in argument order, so for an object missing both duration
            // and id the error names id.
            return Video(
                id = id ?: throw ReaderErrors.missingField(reader, "id"),
                identifier = identifier ?: throw ReaderErrors.missingField(reader, "identifier"),
                isCompleted = isCompleted,
                releaseDate = releaseDate,
                signedVideoURL = signedVideoURL ?: throw ReaderErrors.missingField(reader, "signedVideoURL"),
                videoTitle = videoTitle ?: throw ReaderErrors.missingField(reader, "videoTitle"),
                duration = duration ?: throw ReaderErrors.missingField(reader, "duration"),
                videoImage = videoImage
            )
        }

        /**
         * Writes into an object the caller has opened; every key is written, the optional ones
         * included, each through the same adapter used to read it.
         */
        fun write(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Video, ) {
            writer.name("id")
            Adapters.stringAdapter.write(writer, customScalarAdapters, value.id)
            writer.name("identifier")
            Adapters.intAdapter.write(writer, customScalarAdapters, value.identifier)
            writer.name("isCompleted")
            Adapters.nullableBooleanAdapter.write(writer, customScalarAdapters, value.isCompleted)
            writer.name("releaseDate")
            Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.releaseDate)
            writer.name("signedVideoURL")
            Adapters.stringAdapter.write(writer, customScalarAdapters, value.signedVideoURL)
            writer.name("videoTitle")
            Adapters.stringAdapter.write(writer, customScalarAdapters, value.videoTitle)
            writer.name("duration")
            Adapters.intAdapter.write(writer, customScalarAdapters, value.duration)
            writer.name("videoImage")
            Adapters.nullable(Adapters.adapterOf(UrlWrapperAdapter, false))
                .write(writer, customScalarAdapters, value.videoImage)

        }
    }
}
