package api.fragments

import api.adapters.GraphQlInputAdapter
import api.enums.TutorialType
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Reads and writes ApolloTutorial as a JSON object; used only through its companion, so the class
 * itself holds no state.
 */
abstract class LessonAdapter : Resolver {
    companion object {
        /**
         * Order matters: reader.indexOf returns a position in this list, and each branch of the
         * when in read matches one index, so inserting a name shifts every later branch.
         */
        val fieldNames = listOf("id", "identifier", "position", "title", "signedVideoURL", "duration", "image", "isCompleted", "releaseDate", "description", "trainer", "type")
        /**
         * Loops until indexOf returns an index outside 0..11, then checks required fields and
         * builds the result; fields may arrive in any order, and a repeated key overwrites the
         * earlier value.
         */
        fun read(reader: JsonReader, customScalarAdapters: ResponseMap): ApolloTutorial {
            var id: String? = null
            var identifier: Int? = null
            var position: Int? = null
            var title: String? = null
            var signedVideoURL: String? = null
            var duration: Int? = null
            var image: UrlImage? = null
            var isCompleted: Boolean? = null
            var releaseDate: String? = null
            var description: String? = null
            var trainer: Trainer? = null
            var type: TutorialType? = null
            // The only exit is the return in the else branch, reached when indexOf yields no known
            // field.
            while (true) {
                when (reader.indexOf(fieldNames)) {
                    // The cast to non-null String assumes stringAdapter never yields null for this
                    // field.
                    0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                    1 -> identifier = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                    2 -> position = Adapters.nullableIntAdapter.fetch(reader, customScalarAdapters) as Int?
                    3 -> title = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                    4 -> signedVideoURL = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                    5 -> duration = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                    6 -> image = Adapters.objectAdapter(ImageAdapter, false).fetch(reader, customScalarAdapters) as UrlImage
                    7 -> isCompleted = Adapters.nullableBooleanAdapter.fetch(reader, customScalarAdapters) as Boolean?
                    8 -> releaseDate = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                    9 -> description = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                    10 -> trainer = Adapters.nullable(Adapters.objectAdapter(TrainerAdapter, false)).fetch(reader, customScalarAdapters) as Trainer?
                    11 -> type = Adapters.nullable(GraphQlInputAdapter.tutorialTypeAdapter).fetch(reader, customScalarAdapters) as TutorialType?
                    else -> {
                        // Required fields are id, identifier, title, signedVideoURL, duration and
                        // image; the rest may stay null.
                        if (id == null) ReaderErrors.missingField(reader, "id")
                        if (identifier == null) ReaderErrors.missingField(reader, "identifier")
                        // Rebinding to a local val lets the compiler treat the checked value as
                        // fixed when passed to the constructor.
                        val identifier = identifier
                        if (title == null) ReaderErrors.missingField(reader, "title")
                        if (signedVideoURL == null) ReaderErrors.missingField(reader, "signedVideoURL")
                        if (duration == null) ReaderErrors.missingField(reader, "duration")
                        val duration = duration
                        if (image == null) ReaderErrors.missingField(reader, "image")
                        // Constructor argument order follows the fieldNames order here, so a
                        // reorder of either must be kept in step.
                        return ApolloTutorial(id, identifier, position, title, signedVideoURL, duration, image, isCompleted, releaseDate, description, trainer, type)
                    }
                }
            }
        }

        /**
         * Writes every field name followed by its value, including nulls, in the same order as
         * fieldNames so output read back maps to the same indexes.
         */
        fun write(writer: JsonWriter, customScalarAdapters: ResponseMap, value: ApolloTutorial) {
            writer.value("id")
            Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
            writer.value("identifier")
            Adapters.intAdapter.resolve(writer, customScalarAdapters, value.identifier)
            writer.value("position")
            Adapters.nullableIntAdapter.resolve(writer, customScalarAdapters, value.position)
            writer.value("title")
            Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.title)
            writer.value("signedVideoURL")
            // The JSON key is signedVideoURL while the property is signedVideoUrl; renaming one
            // does not rename the other.
            Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.signedVideoUrl)
            writer.value("duration")
            Adapters.intAdapter.resolve(writer, customScalarAdapters, value.duration)
            writer.value("image")
            Adapters.objectAdapter(ImageAdapter, false).resolve(writer, customScalarAdapters, value.image)
            writer.value("isCompleted")
            Adapters.nullableBooleanAdapter.resolve(writer, customScalarAdapters, value.isCompleted)
            writer.value("releaseDate")
            Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.releaseDate)
            writer.value("description")
            Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.description)
            writer.value("trainer")
            Adapters.nullable(Adapters.objectAdapter(TrainerAdapter, false)).resolve(writer, customScalarAdapters, value.trainer)
            writer.value("type")
            Adapters.nullable(GraphQlInputAdapter.tutorialTypeAdapter).resolve(writer, customScalarAdapters, value.type)
        }
    }
}
