/*
 * Converts a Workout4, a fuller workout record of twenty-two keys, to and from JSON. fromJson
 * fills one nullable local per key by the key's index in RESPONSE_NAMES. It then requires six of
 * them (id, identifier, workoutType, duration, signedVideoURL and available) before building the
 * object. toJson writes the keys back in list order, passing the three images, the trainer and the
 * stance to their own adapters and routing identifier and duration through
 * HashHelper.writeAndName.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.adapters.StanceAdapter
import api.enums.ComboLevelValue
import api.enums.WorkoutType
import api.enums.Stance
import app.graphql.MediumImage
import app.graphql.SmallImage
import app.graphql.TrainerSummary2
import app.graphql.Workout4
import app.graphql.WorkoutImage2
import app.ui.helpers.HashHelper

object WorkoutAdapter : Adapter<Workout4> {
    /**
     * Each branch number in fromJson is the index of its name here, from 0 for "id" to 21 for
     * "isBookmarked". Inserting a name shifts every later index and needs matching branch changes.
     */
    val RESPONSE_NAMES:List<String> = listOf("id", "identifier",
        "workoutTitle", "description", "workoutType", "comboLevel", "duration", "workoutImage",
        "mediumImage", "smallImage", "numberOfRounds", "signedVideoURL", "available", "visible",
        "trackers", "filmingDate", "releaseDate", "stance", "programming", "trainer",
        "isCompleted", "isBookmarked")

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):Workout4 {
        var id:String? = null
        var identifier:Int? = null
        var workoutTitle:String? = null
        var description:String? = null
        // Once its key is read, workoutType never becomes null, because an unmatched string maps
        // to UNKNOWN__; it stays null only when the key is absent.
        var workoutType:WorkoutType? = null
        var comboLevel:ComboLevelValue? = null
        var duration:Int? = null
        var workoutImage:WorkoutImage2? = null
        var mediumImage:MediumImage? = null
        var smallImage:SmallImage? = null
        var numberOfRounds:Int? = null
        var signedVideoURL:String? = null
        var available:Boolean? = null
        var visible:Boolean? = null
        var trackers:Boolean? = null
        var filmingDate:String? = null
        var releaseDate:String? = null
        var stance:Stance? = null
        // programming is kept as an untyped value from NullableAnyAdapter, so an object, list or
        // scalar is accepted as it comes.
        var programming:Any? = null
        var trainer:TrainerSummary2? = null
        var isCompleted:Boolean? = null
        var isBookmarked:Boolean? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> workoutTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> {
                    val rawValue = reader.nextString()!!
                    // A raw string equal to some entry's rawValue yields that entry, and any other
                    // string yields UNKNOWN__; a JSON null fails on the !! above.
                    workoutType = WorkoutType.entries.find { it.rawValue == rawValue } ?:
                    WorkoutType.UNKNOWN__
                }
                5 -> comboLevel =
                    GraphQlInputAdapter.ComboLevelVariant.nullable().fromJson(reader, customScalarAdapters) as ComboLevelValue?
                6 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                // Each of the three image keys uses its own adapter, wrapped in obj(false) for the
                // nested object and in nullable() so a null image is allowed.
                7 -> workoutImage =
                    FileAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                8 -> mediumImage =
                    ImageUrlAdapter2.obj(false).nullable().fromJson(reader,
                        customScalarAdapters)
                9 -> smallImage =
                    UrlHolderAdapter2.obj(false).nullable().fromJson(reader,
                        customScalarAdapters)
                10 -> numberOfRounds =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Unlike the other strings here, signedVideoURL uses the non-null StringAdapter
                // and is checked below, so it must be present.
                11 -> signedVideoURL = StringAdapter.fromJson(reader, customScalarAdapters)
                // available is likewise required, while visible and trackers below use nullable
                // adapters and have no checks.
                12 -> available = BooleanAdapter.fromJson(reader, customScalarAdapters)
                13 -> visible =
                    NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                14 -> trackers =
                    NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                15 -> filmingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 -> releaseDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // stance is read through StanceAdapter and cast to Stance?. A
                // wrong cast throws here.
                17 -> stance =
                    StanceAdapter.nullable().fromJson(reader, customScalarAdapters) as Stance?
                18 -> programming = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // The trainer object is parsed by UserAdapter2 into a TrainerSummary2, or left
                // null.
                19 -> trainer =
                    UserAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                20 -> isCompleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                21 -> isBookmarked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // each check throws when the required field is missing
        if (id == null) missingField(reader, "id")
        if (identifier == null) missingField(reader, "identifier")
        if (workoutType == null) missingField(reader, "workoutType")
        if (duration == null) missingField(reader, "duration")
        if (signedVideoURL == null) missingField(reader, "signedVideoURL")
        if (available == null) missingField(reader, "available")
        // All six checked values are smart-cast to non-null here since missingField does not
        // return; the remaining sixteen arguments may be null.
        return Workout4(id, identifier, workoutTitle, description, workoutType, comboLevel, duration,
            workoutImage, mediumImage, smallImage, numberOfRounds, signedVideoURL, available, visible, trackers,
            filmingDate, releaseDate, stance, programming, trainer, isCompleted, isBookmarked)
    }

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value:Workout4) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        // The workoutTitle value on the next line has no writer.name call, so its key comes from
        // writeAndName, which is given "workoutTitle".
        HashHelper.writeAndName(value.identifier, IntAdapter, writer, customScalarAdapters, "workoutTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.workoutTitle)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("workoutType")
        // The enum goes out as its rawValue, the string that fromJson matches against entries.
        writer.value(value.workoutType.rawValue)
        writer.name("comboLevel")
        GraphQlInputAdapter.ComboLevelVariant.nullable().toJson(writer, customScalarAdapters, value.comboLevel)
        writer.name("duration")
        // Likewise, the workoutImage object on the next line is written without a writer.name call
        // and relies on writeAndName being given "workoutImage".
        HashHelper.writeAndName(value.duration, IntAdapter, writer, customScalarAdapters, "workoutImage")
        FileAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.workoutImage)
        writer.name("mediumImage")
        ImageUrlAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.mediumImage)
        writer.name("smallImage")
        UrlHolderAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.smallImage)
        writer.name("numberOfRounds")
        NullableIntAdapter.toJson(writer, customScalarAdapters,
            value.numberOfRounds)
        writer.name("signedVideoURL")
        // signedVideoURL and available are written with non-null adapters, matching their required
        // status in fromJson.
        StringAdapter.toJson(writer, customScalarAdapters, value.signedVideoURL)
        writer.name("available")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.available)
        writer.name("visible")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.visible)
        writer.name("trackers")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trackers)
        writer.name("filmingDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.filmingDate)
        writer.name("releaseDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
        writer.name("stance")
        // The write side of stance uses the same nullable StanceAdapter as the read side.
        StanceAdapter.nullable().toJson(writer, customScalarAdapters, value.stance)
        writer.name("programming")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.programming)
        writer.name("trainer")
        UserAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.trainer)
        writer.name("isCompleted")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)
        writer.name("isBookmarked")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBookmarked)
    }
}
