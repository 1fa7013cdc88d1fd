package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import api.enums.ComboLevelValue
import enums.Stance
import enums.WorkoutType
import errors.missingField
import app.graphql.ImageUrl
import app.graphql.Node6
import app.graphql.TrainerSummary
import app.json.JsonReader
import app.json.JsonWriter
import api.adapters.GraphQlInputAdapter
import api.adapters.ObjectAdapter
import util.CollectionUtils

internal object WorkoutAdapter2 : Resolver<Node6> {

    /**
     * Only id, identifier, signedVideoURL, duration and type are required. Every other field falls
     * back to null when it is absent.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Node6 {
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
        while (true) {
            // Each branch index matches a position in RESPONSE_NAMES, such as 14 for "type" and 16
            // for "stance", so the list and these branches must change together.
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fetch(reader, customScalarAdapters)
                1 -> identifier = Adapters.IntAdapter.fetch(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.fetch(reader, customScalarAdapters)
                3 -> description = Adapters.NullableStringAdapter.fetch(reader, customScalarAdapters)
                4 -> trainer = Adapters.nullable(Adapters.obj(UserNicknameAdapter, false)).fetch(reader, customScalarAdapters)
                // "programming" has no fixed type, so it is read as untyped JSON and may be null.
                5 -> programming = Adapters.NullableAnyAdapter.fetch(reader, customScalarAdapters)
                // The wire key is "signedVideoURL", but the model property is signedVideoUrl, so
                // the key string must not be changed to match the property.
                6 -> signedVideoURL = Adapters.StringAdapter.fetch(reader, customScalarAdapters)
                7 -> isCompleted = Adapters.NullableBooleanAdapter.fetch(reader, customScalarAdapters)
                8 -> isBookmarked = Adapters.NullableBooleanAdapter.fetch(reader, customScalarAdapters)
                9 -> releaseDate = Adapters.NullableStringAdapter.fetch(reader, customScalarAdapters)
                10 -> duration = Adapters.IntAdapter.fetch(reader, customScalarAdapters)
                11 -> trackers = Adapters.NullableBooleanAdapter.fetch(reader, customScalarAdapters)
                12 -> image = Adapters.nullable(Adapters.obj(ImageAdapter, false)).fetch(reader, customScalarAdapters)
                13 -> numberOfRounds = Adapters.NullableIntAdapter.fetch(reader, customScalarAdapters)
                14 -> {
                    // The enum's raw string is read directly, without a value adapter, and a null
                    // here fails the non-null assertion.
                    val __name = reader.nextName()!!
                    // Values not known to this build map to UNKNOWN__
                    type = WorkoutType.knownValues.firstOrNull { it.rawValue == __name } ?: WorkoutType.UNKNOWN__
                }
                // Combo level and stance use adapters from other objects, each wrapped so that
                // null is allowed.
                15 -> comboLevel = Adapters.nullable(GraphQlInputAdapter.comboLevelAdapter).fetch(reader, customScalarAdapters)
                16 -> stance = Adapters.nullable(ObjectAdapter.stanceAdapter).fetch(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field left unset by an unknown key or early break is either null or sent to
        // missingField, depending on whether it is required.
        return Node6(
            id = id ?: reader.missingField("id"),
            identifier = identifier ?: reader.missingField("identifier"),
            title = title,
            description = description,
            trainer = trainer,
            programming = programming,
            signedVideoUrl = signedVideoURL ?: reader.missingField("signedVideoURL"),
            isCompleted = isCompleted,
            isBookmarked = isBookmarked,
            releaseDate = releaseDate,
            duration = duration ?: reader.missingField("duration"),
            trackers = trackers,
            image = image,
            numberOfRounds = numberOfRounds,
            type = type ?: reader.missingField("type"),
            comboLevel = comboLevel,
            stance = stance,
        )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and nullable fields are always
     * written, with null values coming out as JSON null.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Node6) {
        writer.name("id")
        Adapters.StringAdapter.resolve(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        Adapters.IntAdapter.resolve(writer, customScalarAdapters, value.identifier)
        writer.name("title")
        Adapters.NullableStringAdapter.resolve(writer, customScalarAdapters, value.title)
        writer.name("description")
        Adapters.NullableStringAdapter.resolve(writer, customScalarAdapters, value.description)
        writer.name("trainer")
        Adapters.nullable(Adapters.obj(UserNicknameAdapter, false)).resolve(writer, customScalarAdapters, value.trainer)
        writer.name("programming")
        Adapters.NullableAnyAdapter.resolve(writer, customScalarAdapters, value.programming)
        writer.name("signedVideoURL")
        Adapters.StringAdapter.resolve(writer, customScalarAdapters, value.signedVideoUrl)
        writer.name("isCompleted")
        Adapters.NullableBooleanAdapter.resolve(writer, customScalarAdapters, value.isCompleted)
        writer.name("isBookmarked")
        Adapters.NullableBooleanAdapter.resolve(writer, customScalarAdapters, value.isBookmarked)
        writer.name("releaseDate")
        Adapters.NullableStringAdapter.resolve(writer, customScalarAdapters, value.releaseDate)
        writer.name("duration")
        Adapters.IntAdapter.resolve(writer, customScalarAdapters, value.duration)
        writer.name("trackers")
        Adapters.NullableBooleanAdapter.resolve(writer, customScalarAdapters, value.trackers)
        writer.name("image")
        Adapters.nullable(Adapters.obj(ImageAdapter, false)).resolve(writer, customScalarAdapters, value.image)
        writer.name("numberOfRounds")
        Adapters.NullableIntAdapter.resolve(writer, customScalarAdapters, value.numberOfRounds)
        writer.name("type")
        // This writes the raw string, so UNKNOWN__ comes out as its own rawValue and not as the
        // original unknown string.
        writer.value(value.type.rawValue)
        writer.name("comboLevel")
        Adapters.nullable(GraphQlInputAdapter.comboLevelAdapter).resolve(writer, customScalarAdapters, value.comboLevel)
        writer.name("stance")
        Adapters.nullable(ObjectAdapter.stanceAdapter).resolve(writer, customScalarAdapters, value.stance)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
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
