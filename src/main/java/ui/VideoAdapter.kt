/*
 * Converts a Workout2 to and from a JSON object of thirteen keys describing a workout video.
 * fromJson collects each key into a nullable local by its index in RESPONSE_NAMES, enforces the
 * four required fields, and builds the object. toJson emits the keys in the same order, delegating
 * nested objects to UrlAdapter5 and PersonNameAdapter and the identifier and duration values to
 * HashHelper.writeAndName.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.ComboLevelValue
import api.enums.WorkoutType
import app.graphql.ImageRef
import app.graphql.Trainer
import app.graphql.Workout2
import app.ui.helpers.HashHelper

object VideoAdapter : Adapter<Workout2> {
    /**
     * Branch numbers in fromJson are positions in this list, so both must change together; for
     * example, "type" sits at index 4 and is read by branch 4.
     */
    val RESPONSE_NAMES:List<String> = listOf("id", "identifier",
        "title", "description", "type", "comboLevel", "duration", "isCompleted", "image", "trainer",
        "releaseDate", "videoURL", "trackers")

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):Workout2 {
        var id:String? = null
        var identifier:Int? = null
        var title:String? = null
        var description:String? = null
        var type:WorkoutType? = null
        var comboLevel:ComboLevelValue? = null
        var duration:Int? = null
        var isCompleted:Boolean? = null
        var image:ImageRef? = null
        var trainer:Trainer? = null
        var releaseDate:String? = null
        var videoURL:String? = null
        var trackers:Boolean? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> {
                    // The enum is read as a raw string and compared against each entry's rawValue.
                    // A string matching no entry becomes UNKNOWN__, so unknown values still parse,
                    // while a JSON null makes the !! throw.
                    val rawValue = reader.nextString()!!
                    type = WorkoutType.entries.find { it.rawValue == rawValue } ?:
                    WorkoutType.UNKNOWN__
                }
                // The ComboLevelVariant adapter is wrapped with nullable() so a JSON null gives
                // null, and its result is cast to ComboLevelValue?.
                5 -> comboLevel =
                    GraphQlInputAdapter.ComboLevelVariant.nullable().fromJson(reader, customScalarAdapters) as ComboLevelValue?
                6 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> isCompleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) reads the nested JSON object through UrlAdapter5 without buffering it
                // first, and nullable() lets image be null.
                8 -> image = UrlAdapter5.obj(false).nullable().fromJson(reader, customScalarAdapters)
                9 -> trainer = PersonNameAdapter.obj(false).nullable().fromJson(reader,
                    customScalarAdapters)
                10 -> releaseDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> videoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> trackers = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // each check throws when the required field is missing
        if (id == null) missingField(reader, "id")
        if (identifier == null) missingField(reader, "identifier")
        if (type == null) missingField(reader, "type")
        if (duration == null) missingField(reader, "duration")
        // Here id, identifier, type and duration are smart-cast to non-null because missingField
        // does not return; every other argument may still be null.
        return Workout2(id, identifier, title, description, type, comboLevel, duration, isCompleted, image, trainer,
            releaseDate, videoURL, trackers)
    }

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value:Workout2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        // The title value on the next line has no writer.name call of its own, so its key depends
        // on writeAndName, which is given value.identifier, IntAdapter and "title".
        HashHelper.writeAndName(value.identifier, IntAdapter, writer, customScalarAdapters, "title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("type")
        // type is written as its raw string, the same value the entries lookup in fromJson
        // matches.
        writer.value(value.type.rawValue)
        writer.name("comboLevel")
        GraphQlInputAdapter.ComboLevelVariant.nullable().toJson(writer, customScalarAdapters, value.comboLevel)
        writer.name("duration")
        // As with identifier, the next line writes isCompleted without a writer.name call and
        // relies on writeAndName being given "isCompleted".
        HashHelper.writeAndName(value.duration, IntAdapter, writer, customScalarAdapters, "isCompleted")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)
        writer.name("image")
        UrlAdapter5.obj(false).nullable().toJson(writer, customScalarAdapters,
            value.image)
        writer.name("trainer")
        PersonNameAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.trainer)
        writer.name("releaseDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
        writer.name("videoURL")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoURL)
        writer.name("trackers")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trackers)
    }
}
