package ui

import api.adapters.ComboLevelVariant
import api.adapters.StanceAdapter
import api.enums.ComboLevelValue
import api.enums.Stance
import api.enums.WorkoutType
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.errors.ReaderErrors
import app.graphql.AverageSession
import app.graphql.BestSelfSession
import app.graphql.BotSession
import app.graphql.ImageData
import app.graphql.Leaderboard3
import app.graphql.Ranking2
import app.graphql.TrainerIdentity
import app.graphql.VsSession
import app.graphql.Workout
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.helpers.HashHelper

/**
 * Writes a Workout to JSON and reads it back, one key per field, in the order of RESPONSE_NAMES.
 */
object SessionAdapter : Resolver<Workout> {
    /**
     * The position of each name is the index matched in fetch, so reordering or inserting a name
     * shifts every branch after it.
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

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Workout) {
        writer.name("id")
        Adapters.stringScalar.resolve(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        // HashHelper.writeField writes this value and then the next key name ("title"), which is
        // why no writer.name("title") follows.
        HashHelper.writeField(value.identifier, Adapters.intScalar, writer, customScalarAdapters, "title")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.title)
        writer.name("description")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.description)
        writer.name("duration")
        // Writes duration, then the key "trainer" for the adapter call below.
        HashHelper.writeField(value.duration, Adapters.intScalar, writer, customScalarAdapters, "trainer")
        Adapters.nullable(Adapters.objectOf(UserIdentityAdapter, false))
            .resolve(writer, customScalarAdapters, value.trainer)
        writer.name("signedVideoURL")
        Adapters.stringScalar.resolve(writer, customScalarAdapters, value.signedVideoURL)
        writer.name("programming")
        Adapters.anyAdapter.resolve(writer, customScalarAdapters, value.programming)
        writer.name("releaseDate")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.releaseDate)
        writer.name("isCompleted")
        Adapters.booleanAdapter.resolve(writer, customScalarAdapters, value.isCompleted)
        writer.name("isBookmarked")
        Adapters.booleanAdapter.resolve(writer, customScalarAdapters, value.isBookmarked)
        writer.name("numberOfRounds")
        Adapters.nullableIntAdapter.resolve(writer, customScalarAdapters, value.numberOfRounds)
        writer.name("type")
        // Written as its raw string; UNKNOWN__ keeps its own rawValue rather than the server's
        // original text.
        writer.value(value.type.rawValue)
        writer.name("trackers")
        Adapters.booleanAdapter.resolve(writer, customScalarAdapters, value.trackers)
        writer.name("comboLevel")
        Adapters.nullable(ComboLevelVariant).resolve(writer, customScalarAdapters, value.comboLevel)
        writer.name("stance")
        Adapters.nullable(StanceAdapter).resolve(writer, customScalarAdapters, value.stance)
        writer.name("equipment")
        // equipment is a required list; each element is written with TagFilterAdapter, and it is
        // emitted even when empty.
        Adapters.list(Adapters.objectOf(TagFilterAdapter, false)).write(writer, customScalarAdapters, value.equipment)
        writer.name("image")
        Adapters.nullable(Adapters.objectOf(PlainUrlAdapter, false)).resolve(writer, customScalarAdapters, value.image)
        writer.name("bestSelfSession")
        Adapters.nullable(Adapters.objectOf(IdUserProfileResultAdapter, false))
            .resolve(writer, customScalarAdapters, value.bestSelfSession)
        writer.name("averageSession")
        Adapters.nullable(Adapters.objectOf(IdAndUserProfileAdapter, false))
            .resolve(writer, customScalarAdapters, value.averageSession)
        writer.name("leaderboard")
        Adapters.nullable(Adapters.objectOf(RankingsAdapter, false)).resolve(writer, customScalarAdapters, value.leaderboard)
        writer.name("ranking")
        Adapters.nullable(Adapters.objectOf(RankedNodeAdapter, false)).resolve(writer, customScalarAdapters, value.ranking)
        writer.name("vsSession")
        Adapters.nullable(Adapters.objectOf(DifficultySessionAdapter, false))
            .resolve(writer, customScalarAdapters, value.vsSession)
        writer.name("botSession")
        Adapters.nullable(Adapters.objectOf(BotDrillInputAdapter, false)).resolve(writer, customScalarAdapters, value.botSession)
    }

    /**
     * Keys may arrive in any order; unknown keys end the loop, and later missing required fields
     * throw.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Workout {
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
        var equipment: ArrayList<*>? = null
        var image: ImageData? = null
        var bestSelfSession: BestSelfSession? = null
        var averageSession: AverageSession? = null
        var leaderboard: Leaderboard3? = null
        var ranking: Ranking2? = null
        var vsSession: VsSession? = null
        var botSession: BotSession? = null
        while (true) {
            // Any index outside 0..23, including an unrecognised or exhausted key, breaks out of
            // the loop.
            when (reader.indexOf(RESPONSE_NAMES)) {
                // A JSON null here fails the cast to String rather than being left for the
                // missing-field check.
                0 -> id = Adapters.stringScalar.fetch(reader, customScalarAdapters) as String
                1 -> identifier = Adapters.intScalar.fetch(reader, customScalarAdapters) as Int
                2 -> title = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                3 -> description = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                4 -> duration = Adapters.intScalar.fetch(reader, customScalarAdapters) as Int
                5 -> trainer = Adapters.nullable(Adapters.objectOf(UserIdentityAdapter, false))
                    .fetch(reader, customScalarAdapters) as TrainerIdentity?
                6 -> signedVideoURL = Adapters.stringScalar.fetch(reader, customScalarAdapters) as String
                // Kept untyped; no cast, so any JSON shape is accepted.
                7 -> programming = Adapters.anyAdapter.fetch(reader, customScalarAdapters)
                8 -> releaseDate = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                9 -> isCompleted = Adapters.booleanAdapter.fetch(reader, customScalarAdapters) as Boolean?
                10 -> isBookmarked = Adapters.booleanAdapter.fetch(reader, customScalarAdapters) as Boolean?
                11 -> numberOfRounds = Adapters.nullableIntAdapter.fetch(reader, customScalarAdapters) as Int?
                12 -> {
                    // The enum's raw string is taken with nextName, and a null value fails on the
                    // non-null assertion.
                    val __stringValue = reader.nextName()!!
                    // Values this client does not know map to UNKNOWN__
                    type = WorkoutType.knownEntries.firstOrNull {
                        it.rawValue == __stringValue
                    } ?: WorkoutType.UNKNOWN__
                }
                13 -> trackers = Adapters.booleanAdapter.fetch(reader, customScalarAdapters) as Boolean?
                14 -> comboLevel = Adapters.nullable(ComboLevelVariant).fetch(reader, customScalarAdapters) as ComboLevelValue?
                15 -> stance =
                    Adapters.nullable(StanceAdapter).fetch(reader, customScalarAdapters) as Stance?
                16 -> equipment =
                    Adapters.list(Adapters.objectOf(TagFilterAdapter, false)).read(reader, customScalarAdapters)

                17 -> image = Adapters.nullable(Adapters.objectOf(PlainUrlAdapter, false))
                    .fetch(reader, customScalarAdapters) as ImageData?

                18 -> bestSelfSession = Adapters.nullable(Adapters.objectOf(IdUserProfileResultAdapter, false))
                    .fetch(reader, customScalarAdapters) as BestSelfSession?
                19 -> averageSession = Adapters.nullable(Adapters.objectOf(IdAndUserProfileAdapter, false))
                    .fetch(reader, customScalarAdapters) as AverageSession?
                20 -> leaderboard = Adapters.nullable(Adapters.objectOf(RankingsAdapter, false))
                    .fetch(reader, customScalarAdapters) as Leaderboard3?
                21 -> ranking = Adapters.nullable(Adapters.objectOf(RankedNodeAdapter, false))
                    .fetch(reader, customScalarAdapters) as Ranking2?

                22 -> {
                    vsSession = Adapters.nullable(Adapters.objectOf(DifficultySessionAdapter, false))
                        .fetch(reader, customScalarAdapters) as VsSession?
                }
                23 -> botSession = Adapters.nullable(Adapters.objectOf(BotDrillInputAdapter, false))
                    .fetch(reader, customScalarAdapters) as BotSession?

                else -> break
            }
        }
        // id, identifier, duration, signedVideoURL, type and equipment are required; every other
        // field may be null.
        return Workout(
            id = id ?: ReaderErrors.missingField(reader, "id"),
            identifier = identifier ?: ReaderErrors.missingField(reader, "identifier"),
            title = title,
            description = description,
            duration = duration ?: ReaderErrors.missingField(reader, "duration"),
            trainer = trainer,
            signedVideoURL = signedVideoURL ?: ReaderErrors.missingField(reader, "signedVideoURL"),
            programming = programming,
            releaseDate = releaseDate,
            isCompleted = isCompleted,
            isBookmarked = isBookmarked,
            numberOfRounds = numberOfRounds,
            type = type ?: ReaderErrors.missingField(reader, "type"),
            trackers = trackers,
            comboLevel = comboLevel,
            stance = stance,
            equipment = equipment ?: ReaderErrors.missingField(reader, "equipment"),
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
