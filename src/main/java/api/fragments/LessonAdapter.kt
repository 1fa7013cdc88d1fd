/*
 * Maps a tutorial JSON object to an ApolloTutorial and back through read and write, which sit on
 * the companion so callers use them without an instance of the abstract class. read collects
 * twelve keys into local nullable variables and passes nested values to ImageAdapter,
 * TrainerAdapter and the TutorialType adapter in GraphQlInputAdapter. It then rejects a missing
 * required field before building the result. write emits the same twelve keys and writes JSON null
 * where an optional value is null, all inside an object the caller opens and closes.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.TutorialType

abstract class LessonAdapter : Adapter<ApolloTutorial> {
    companion object {
        /**
         * Order matters: reader.selectName returns a position in this list, and each branch of the
         * when in read matches one index, so inserting a name shifts every later branch.
         */
        val fieldNames = listOf("id", "identifier", "position", "title", "signedVideoURL", "duration", "image", "isCompleted", "releaseDate", "description", "trainer", "type")
        /**
         * Loops until selectName returns an index outside 0..11, then checks required fields and
         * builds the result; fields may arrive in any order, and a repeated key overwrites the
         * earlier value.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApolloTutorial {
            // All twelve start as null so the else branch can tell which keys never appeared. An
            // optional key that is absent reaches the constructor as null.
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
            // The only exit is the return in the else branch, reached when selectName yields no known
            // field.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // The cast to non-null String assumes StringAdapter never yields null for this
                    // field.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String
                    1 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                    2 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters) as String
                    4 -> signedVideoURL = StringAdapter.fromJson(reader, customScalarAdapters) as String
                    5 -> duration = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                    6 -> image = ImageAdapter.obj(false).fromJson(reader, customScalarAdapters) as UrlImage
                    7 -> isCompleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                    8 -> releaseDate = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                    9 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                    10 -> trainer = TrainerAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as Trainer?
                    11 -> type = GraphQlInputAdapter.TutorialTypeVariant.nullable().fromJson(reader, customScalarAdapters) as TutorialType?
                    else -> {
                        // missingField throws, so the tutorial fails when id, identifier, title,
                        // signedVideoURL, duration or image is absent; position, isCompleted,
                        // releaseDate, description, trainer and type may be missing.
                        if (id == null) missingField(reader, "id")
                        if (identifier == null) missingField(reader, "identifier")
                        // Rebinding to a val gives the constructor a value Kotlin treats as
                        // non-null after the check above; duration is handled the same way.
                        val identifier = identifier
                        if (title == null) missingField(reader, "title")
                        if (signedVideoURL == null) missingField(reader, "signedVideoURL")
                        if (duration == null) missingField(reader, "duration")
                        val duration = duration
                        if (image == null) missingField(reader, "image")
                        return ApolloTutorial(id, identifier, position, title, signedVideoURL, duration, image, isCompleted, releaseDate, description, trainer, type)
                    }
                }
            }
        }

        /**
         * Writes all twelve keys in fieldNames order. read accepts any order, so this order only
         * shapes the produced text.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApolloTutorial) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("identifier")
            IntAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("position")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("signedVideoURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.signedVideoURL)
            writer.name("duration")
            IntAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("image")
            // Both nested adapters keep the obj(false) wrapping used in read, so their fields are
            // written inside their own braces.
            ImageAdapter.obj(false).toJson(writer, customScalarAdapters, value.image)
            writer.name("isCompleted")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)
            writer.name("releaseDate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("trainer")
            TrainerAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.trainer)
            writer.name("type")
            GraphQlInputAdapter.TutorialTypeVariant.nullable().toJson(writer, customScalarAdapters, value.type)
        }
    }
}
