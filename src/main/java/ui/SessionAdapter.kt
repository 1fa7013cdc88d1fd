/*
 * Converts a Workout to and from the JSON object of a workout result, covering 24 fields that
 * range from scalars and an enum to nested objects and a list. toJson emits the fields in
 * RESPONSE_NAMES order, handing nested objects to other adapters in this package and comboLevel
 * and stance to the api.adapters ones. fromJson collects each field into a nullable local as it
 * appears, in any order. Only at the end does it build the Workout, checking six required fields
 * and leaving the rest null when absent.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.adapters.StanceAdapter
import api.enums.ComboLevelValue
import api.enums.Stance
import api.enums.WorkoutType
import app.graphql.AverageSession
import app.graphql.BestSelfSession
import app.graphql.BotSession
import app.graphql.Equipment3
import app.graphql.ImageData
import app.graphql.Leaderboard3
import app.graphql.Ranking2
import app.graphql.TrainerIdentity
import app.graphql.VsSession
import app.graphql.Workout
import app.ui.helpers.HashHelper

/**
 * Stateless singleton. RESPONSE_NAMES is its only field and is read-only, so one instance can
 * serve every call.
 */
object SessionAdapter : Adapter<Workout> {
    /**
     * The order fixes the indices that selectName returns and that the when branches in fromJson
     * use. Inserting or reordering a name shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> =
        listOf(
            "id",
            "identifier",
            "title",
            "description",
            "duration",
            "trainer",
            "signedVideoURL",
            "programming",
            "releaseDate",
            "isCompleted",
            "isBookmarked",
            "numberOfRounds",
            "type",
            "trackers",
            "comboLevel",
            "stance",
            "equipment",
            "image",
            "bestSelfSession",
            "averageSession",
            "leaderboard",
            "ranking",
            "vsSession",
            "botSession"
        )

    /**
     * Each value follows its name. Optional scalars use the Nullable* adapters and nested objects
     * use obj(false).nullable(), except equipment, which is a required list.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Workout) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        // writeField receives the identifier, IntAdapter and the following field name "title". No
        // writer.name("title") call precedes the title value on the next line.
        HashHelper.writeField(value.identifier, IntAdapter, writer, customScalarAdapters, "title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("duration")
        // Same pattern as identifier: duration is passed with the following name "trainer", which
        // is not written separately before the trainer object.
        HashHelper.writeField(value.duration, IntAdapter, writer, customScalarAdapters, "trainer")
        UserIdentityAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.trainer)
        writer.name("signedVideoURL")
        StringAdapter.toJson(writer, customScalarAdapters, value.signedVideoURL)
        writer.name("programming")
        // programming is written with NullableAnyAdapter, the counterpart of the untyped read in
        // branch 7.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.programming)
        writer.name("releaseDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
        writer.name("isCompleted")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)
        writer.name("isBookmarked")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBookmarked)
        writer.name("numberOfRounds")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfRounds)
        writer.name("type")
        // type is written as its rawValue string, the same string that branch 12 of fromJson
        // matches to a WorkoutType entry.
        writer.value(value.type.rawValue)
        writer.name("trackers")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trackers)
        writer.name("comboLevel")
        GraphQlInputAdapter.ComboLevelVariant.nullable().toJson(writer, customScalarAdapters, value.comboLevel)
        writer.name("stance")
        StanceAdapter.nullable().toJson(writer, customScalarAdapters, value.stance)
        writer.name("equipment")
        // equipment has list() but no nullable(), so it is written as a JSON array, with each
        // element handled by TagFilterAdapter.
        TagFilterAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.equipment as List<Equipment3>)
        writer.name("image")
        PlainUrlAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("bestSelfSession")
        IdUserProfileResultAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.bestSelfSession)
        writer.name("averageSession")
        IdAndUserProfileAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.averageSession)
        writer.name("leaderboard")
        RankingsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.leaderboard)
        writer.name("ranking")
        RankedNodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.ranking)
        writer.name("vsSession")
        DifficultySessionAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.vsSession)
        writer.name("botSession")
        BotDrillInputAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.botSession)
    }

    /**
     * Locals start null so the method can tell a field that never arrived from one that did.
     * Required fields are checked only once the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Workout {
        var id: String? = null
        var identifier: Int? = null
        var title: String? = null
        var description: String? = null
        var duration: Int? = null
        var trainer: TrainerIdentity? = null
        var signedVideoURL: String? = null
        var programming: Any? = null
        var releaseDate: String? = null
        var isCompleted: Boolean? = null
        var isBookmarked: Boolean? = null
        var numberOfRounds: Int? = null
        var type: WorkoutType? = null
        var trackers: Boolean? = null
        var comboLevel: ComboLevelValue? = null
        var stance: Stance? = null
        var equipment: List<Equipment3>? = null
        var image: ImageData? = null
        var bestSelfSession: BestSelfSession? = null
        var averageSession: AverageSession? = null
        var leaderboard: Leaderboard3? = null
        var ranking: Ranking2? = null
        var vsSession: VsSession? = null
        var botSession: BotSession? = null
        // Branch numbers are indices into RESPONSE_NAMES: for example, 12 is "type" and 16 is
        // "equipment". Any result outside 0 to 23 leaves the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Required scalars use the non-null StringAdapter and IntAdapter. The optional
                // ones below use the Nullable* variants and keep null values.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                4 -> duration = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                // trainer is a nested object read by UserIdentityAdapter, and nullable() lets a
                // JSON null become a null trainer.
                5 -> trainer = UserIdentityAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as TrainerIdentity?
                6 -> signedVideoURL = StringAdapter.fromJson(reader, customScalarAdapters) as String
                // programming is kept as whatever value NullableAnyAdapter returns, with no cast,
                // matching its Any? type.
                7 -> programming = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                8 -> releaseDate = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                9 -> isCompleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                10 -> isBookmarked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                11 -> numberOfRounds = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
                12 -> {
                    // The enum's raw string is taken with nextString, and a null value fails on the
                    // non-null assertion.
                    val __stringValue = reader.nextString()!!
                    // Values this client does not know map to UNKNOWN__
                    type = WorkoutType.knownEntries.firstOrNull {
                        it.rawValue == __stringValue
                    } ?: WorkoutType.UNKNOWN__
                }
                13 -> trackers = NullableBooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                14 -> comboLevel = GraphQlInputAdapter.ComboLevelVariant.nullable().fromJson(reader, customScalarAdapters) as ComboLevelValue?
                15 -> stance =
                    StanceAdapter.nullable().fromJson(reader, customScalarAdapters) as Stance?
                16 -> equipment =
                    TagFilterAdapter.obj(false).list().fromJson(reader, customScalarAdapters)

                // image, like the session and ranking objects after it, is an optional nested
                // object read through obj(false).nullable() and cast to its model type.
                17 -> image = PlainUrlAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as ImageData?

                18 -> bestSelfSession = IdUserProfileResultAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as BestSelfSession?
                19 -> averageSession = IdAndUserProfileAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as AverageSession?
                20 -> leaderboard = RankingsAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as Leaderboard3?
                21 -> ranking = RankedNodeAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as Ranking2?

                22 -> {
                    vsSession = DifficultySessionAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters) as VsSession?
                }
                23 -> botSession = BotDrillInputAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as BotSession?

                else -> break
            }
        }
        // Example: a payload missing "duration" fails in missingField even if every other field is
        // present, while a missing "title" just leaves title null. equipment is copied into a new
        // ArrayList, so the Workout does not share the list that the list adapter returned.
        return Workout(
            id = id ?: missingField(reader, "id"),
            identifier = identifier ?: missingField(reader, "identifier"),
            title = title,
            description = description,
            duration = duration ?: missingField(reader, "duration"),
            trainer = trainer,
            signedVideoURL = signedVideoURL ?: missingField(reader, "signedVideoURL"),
            programming = programming,
            releaseDate = releaseDate,
            isCompleted = isCompleted,
            isBookmarked = isBookmarked,
            numberOfRounds = numberOfRounds,
            type = type ?: missingField(reader, "type"),
            trackers = trackers,
            comboLevel = comboLevel,
            stance = stance,
            equipment = ArrayList(equipment ?: missingField(reader, "equipment")),
            image = image,
            bestSelfSession = bestSelfSession,
            averageSession = averageSession,
            leaderboard = leaderboard,
            ranking = ranking,
            vsSession = vsSession,
            botSession = botSession
        )
    }
}
