/*
 * Converts a workout node, Node6, between JSON and Kotlin across seventeen fields. fromJson fills
 * one local per field as selectName reports its index in RESPONSE_NAMES, then builds Node6,
 * throwing through missingField for the five required fields; toJson writes every field in the
 * same order. Scalars go through the built-in adapters, trainer and image through nested object
 * adapters, and type, comboLevel and stance through enum handling.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.ComboLevelValue
import api.enums.Stance
import api.enums.WorkoutType
import app.graphql.ImageUrl
import app.graphql.Node6
import app.graphql.TrainerSummary
import api.adapters.GraphQlInputAdapter
import api.adapters.StanceAdapter

internal object WorkoutAdapter2 : Adapter<Node6> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node6 {
        // Every local starts null; after the loop, null means either the key was absent or, for
        // nullable fields, the JSON value was null, and only the required fields treat that as an
        // error.
        var id: String? = null
        var identifier: Int? = null
        var title: String? = null
        var description: String? = null
        var trainer: TrainerSummary? = null
        var programming: Any? = null
        var signedVideoURL: String? = null
        var isCompleted: Boolean? = null
        var isBookmarked: Boolean? = null
        var releaseDate: String? = null
        var duration: Int? = null
        var trackers: Boolean? = null
        var image: ImageUrl? = null
        var numberOfRounds: Int? = null
        var type: WorkoutType? = null
        var comboLevel: ComboLevelValue? = null
        var stance: Stance? = null
        // selectName returns the index of the next listed key, so for {"duration":45,"id":"w1"} it
        // yields 10 then 0, and -1 once no listed key remains, which breaks the loop. The when
        // branches must stay aligned with RESPONSE_NAMES positions.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // trainer and image use unbuffered object adapters made nullable, so a JSON null
                // gives null instead of an error.
                4 -> trainer = UserNicknameAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // programming accepts any JSON value and keeps it as an untyped Any.
                5 -> programming = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> signedVideoURL = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> isCompleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> isBookmarked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> releaseDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                11 -> trackers = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                12 -> image = ImageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                13 -> numberOfRounds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                14 -> {
                    // nextString is asserted non-null, so a value that yields null there throws a
                    // NullPointerException rather than reaching missingField.
                    val __name = reader.nextString()!!
                    // Values not known to this build map to UNKNOWN__
                    type = WorkoutType.knownValues.firstOrNull { it.rawValue == __name } ?: WorkoutType.UNKNOWN__
                }
                // comboLevel is read through GraphQlInputAdapter.ComboLevelVariant with the result
                // cast to ComboLevelValue?; stance uses StanceAdapter, both made nullable.
                15 -> comboLevel = GraphQlInputAdapter.ComboLevelVariant.nullable().fromJson(reader, customScalarAdapters) as ComboLevelValue?
                16 -> stance = StanceAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields are checked in argument order, so if both id and duration are missing
        // the error names id.
        return Node6(
            id = id ?: missingField(reader, "id"),
            identifier = identifier ?: missingField(reader, "identifier"),
            title = title,
            description = description,
            trainer = trainer,
            programming = programming,
            signedVideoURL = signedVideoURL ?: missingField(reader, "signedVideoURL"),
            isCompleted = isCompleted,
            isBookmarked = isBookmarked,
            releaseDate = releaseDate,
            duration = duration ?: missingField(reader, "duration"),
            trackers = trackers,
            image = image,
            numberOfRounds = numberOfRounds,
            type = type ?: missingField(reader, "type"),
            comboLevel = comboLevel,
            stance = stance,
        )
    }

    /**
     * Writes all seventeen keys, including nulls, in RESPONSE_NAMES order; the nullable adapters
     * emit JSON null for absent optional values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node6) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        IntAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("trainer")
        UserNicknameAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.trainer)
        writer.name("programming")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.programming)
        writer.name("signedVideoURL")
        StringAdapter.toJson(writer, customScalarAdapters, value.signedVideoURL)
        writer.name("isCompleted")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)
        writer.name("isBookmarked")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBookmarked)
        writer.name("releaseDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
        writer.name("duration")
        IntAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("trackers")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trackers)
        writer.name("image")
        ImageAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("numberOfRounds")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfRounds)
        writer.name("type")
        // type is written as its rawValue, so a value that was read as UNKNOWN__ does not carry
        // the original string back out.
        writer.value(value.type.rawValue)
        writer.name("comboLevel")
        GraphQlInputAdapter.ComboLevelVariant.nullable().toJson(writer, customScalarAdapters, value.comboLevel)
        writer.name("stance")
        StanceAdapter.nullable().toJson(writer, customScalarAdapters, value.stance)
    }

    /**
     * Positions here are the indices the when branches in fromJson test; inserting or reordering a
     * name shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "identifier",
        "title",
        "description",
        "trainer",
        "programming",
        "signedVideoURL",
        "isCompleted",
        "isBookmarked",
        "releaseDate",
        "duration",
        "trackers",
        "image",
        "numberOfRounds",
        "type",
        "comboLevel",
        "stance",
    )
}
