/*
 * Converts OnProgram, a record with twenty-one fields, between JSON and Kotlin through read and
 * write. write emits the fields in RESPONSE_NAMES order, and read takes them in any order by
 * dispatching on each name's index in that list; each field uses the same adapter in both
 * directions. Fourteen fields are required and raise missingField when absent. personalization,
 * optInDate, optOutDate, lastCompletedSession, nextRecommendedContent, cardPosition and hidden may
 * be null. Both functions work on the fields of an object the caller has already opened.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.ComboLevelValue
import api.adapters.GraphQlInputAdapter
import api.ProgramTypeAdapters
import app.graphql.CardImage2
import app.graphql.HeroImage3
import app.graphql.DateValue
import app.graphql.NextRecommendedContent2
import app.graphql.OnProgram
import app.graphql.Personalization2
import app.graphql.SectionOne

/**
 * Has no Adapter supertype and exposes read and write directly, so callers invoke it by name rather
 * than as a generic adapter.
 */
object ProgramAdapter4 {
    /**
     * Positions here drive the branches in read, for example "skillLevel" is 5, "isOptedIn" 8 and
     * "sections" 20; inserting a name shifts every later branch number.
     */
    val RESPONSE_NAMES = listOf(
        "id", "personalization", "identifier", "title", "heroImage", "skillLevel", "numberOfWeeks", "numberOfActiveDays",
        "isOptedIn", "optInDate", "optOutDate", "cardImage", "progress", "lastCompletedSession", "nextRecommendedContent",
        "cardPosition", "hidden", "programType", "minutesPerDayMin", "minutesPerDayMax", "sections"
    )

    /**
     * Builds OnProgram from one response object, stopping at the first name selectName does not match.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnProgram {
        // Each local stays null until its key is read; for the nullable adapters a JSON null also
        // leaves it null, which the return cannot tell apart from an absent key.
        var id: String? = null
        var personalization: Personalization2? = null
        var identifier: Int? = null
        var title: String? = null
        var heroImage: HeroImage3? = null
        var skillLevel: ComboLevelValue? = null
        var numberOfWeeks: Int? = null
        var numberOfActiveDays: Int? = null
        var isOptedIn: Boolean? = null
        var optInDate: String? = null
        var optOutDate: String? = null
        var cardImage: CardImage2? = null
        var progress: Double? = null
        var lastCompletedSession: DateValue? = null
        var nextRecommendedContent: NextRecommendedContent2? = null
        var cardPosition: Int? = null
        var hidden: Boolean? = null
        var programType: List<Any>? = null
        var minutesPerDayMin: Int? = null
        var minutesPerDayMax: Int? = null
        var sections: List<SectionOne>? = null
        // A repeated key runs its branch again, and the later value overwrites the earlier one.
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            // personalization, lastCompletedSession and nextRecommendedContent are wrapped in
            // nullable(). heroImage and cardImage go through the bare unbuffered object adapter
            // and are required at the return.
            1 -> personalization = PlatformAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            2 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters)
            3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
            4 -> heroImage = UrlAdapter4.obj(false).fromJson(reader, customScalarAdapters)
            5 -> {
                // unknown raw values map to UNKNOWN__
                val rawValue = reader.nextString()!!
                skillLevel = ComboLevelValue.knownValues.find { it.rawValue == rawValue } ?: ComboLevelValue.UNKNOWN__
            }
            6 -> numberOfWeeks = IntAdapter.fromJson(reader, customScalarAdapters)
            7 -> numberOfActiveDays = IntAdapter.fromJson(reader, customScalarAdapters)
            // Uses BooleanAdapter while hidden uses NullableBooleanAdapter and cardPosition
            // NullableIntAdapter; each must match between read and write.
            8 -> isOptedIn = BooleanAdapter.fromJson(reader, customScalarAdapters)
            9 -> optInDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            10 -> optOutDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            11 -> cardImage = PosterUrlAdapter.obj(false).fromJson(reader, customScalarAdapters)
            // progress is a required Double; no range is enforced on it here.
            12 -> progress = DoubleAdapter.fromJson(reader, customScalarAdapters)
            13 -> lastCompletedSession = DateScalarAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            14 -> nextRecommendedContent = ChallengeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            15 -> cardPosition = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            16 -> hidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            // programType and sections are JSON arrays read through list(). The return copies each
            // into a new ArrayList, and an absent key throws through missingField.
            17 -> programType = ProgramTypeAdapters.IntScalarVariant.list().fromJson(reader, customScalarAdapters)
            // minutesPerDayMin and minutesPerDayMax are read independently; nothing here checks
            // that the minimum is at most the maximum.
            18 -> minutesPerDayMin = IntAdapter.fromJson(reader, customScalarAdapters)
            19 -> minutesPerDayMax = IntAdapter.fromJson(reader, customScalarAdapters)
            20 -> sections = SubsectionsAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
            else ->
                return OnProgram(
                    id = id ?: missingField(reader, "id"),
                    personalization = personalization,
                    identifier = identifier ?: missingField(reader, "identifier"),
                    title = title ?: missingField(reader, "title"),
                    heroImage = heroImage ?: missingField(reader, "heroImage"),
                    skillLevel = skillLevel ?: missingField(reader, "skillLevel"),
                    numberOfWeeks = numberOfWeeks ?: missingField(reader, "numberOfWeeks"),
                    numberOfActiveDays = numberOfActiveDays ?: missingField(reader, "numberOfActiveDays"),
                    isOptedIn = isOptedIn ?: missingField(reader, "isOptedIn"),
                    optInDate = optInDate,
                    optOutDate = optOutDate,
                    cardImage = cardImage ?: missingField(reader, "cardImage"),
                    progress = progress ?: missingField(reader, "progress"),
                    lastCompletedSession = lastCompletedSession,
                    nextRecommendedContent = nextRecommendedContent,
                    cardPosition = cardPosition,
                    hidden = hidden,
                    programType = ArrayList(programType ?: missingField(reader, "programType")),
                    minutesPerDayMin = minutesPerDayMin ?: missingField(reader, "minutesPerDayMin"),
                    minutesPerDayMax = minutesPerDayMax ?: missingField(reader, "minutesPerDayMax"),
                    sections = ArrayList<Any>(sections ?: missingField(reader, "sections"))
                )
        }
    }

    /**
     * Writes name/value pairs only, with no beginObject or endObject. Every field, including
     * optional ones holding null, is emitted through the adapter read uses for it, so read accepts
     * what write produces.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnProgram) {
        with(writer) {
            name("id"); StringAdapter.toJson(this, customScalarAdapters, value.id)
            name("personalization"); PlatformAdapter.obj(false).nullable().toJson(this, customScalarAdapters, value.personalization)
            name("identifier"); IntAdapter.toJson(this, customScalarAdapters, value.identifier)
            name("title"); StringAdapter.toJson(this, customScalarAdapters, value.title)
            name("heroImage"); UrlAdapter4.obj(false).toJson(this, customScalarAdapters, value.heroImage)
            // skillLevel is written as its rawValue string, the inverse of branch 5 in read;
            // UNKNOWN__ writes its own rawValue.
            name("skillLevel"); this.value(value.skillLevel.rawValue)
            name("numberOfWeeks"); IntAdapter.toJson(this, customScalarAdapters, value.numberOfWeeks)
            name("numberOfActiveDays"); IntAdapter.toJson(this, customScalarAdapters, value.numberOfActiveDays)
            name("isOptedIn"); BooleanAdapter.toJson(this, customScalarAdapters, value.isOptedIn)
            name("optInDate"); NullableStringAdapter.toJson(this, customScalarAdapters, value.optInDate)
            name("optOutDate"); NullableStringAdapter.toJson(this, customScalarAdapters, value.optOutDate)
            name("cardImage"); PosterUrlAdapter.obj(false).toJson(this, customScalarAdapters, value.cardImage)
            name("progress"); DoubleAdapter.toJson(this, customScalarAdapters, value.progress)
            name("lastCompletedSession"); DateScalarAdapter.obj(false).nullable().toJson(this, customScalarAdapters, value.lastCompletedSession)
            name("nextRecommendedContent"); ChallengeAdapter.obj(false).nullable().toJson(this, customScalarAdapters, value.nextRecommendedContent)
            name("cardPosition"); NullableIntAdapter.toJson(this, customScalarAdapters, value.cardPosition)
            name("hidden"); NullableBooleanAdapter.toJson(this, customScalarAdapters, value.hidden)
            // programType uses the same IntScalarVariant list adapter as branch 17, so its element
            // encoding matches what read expects.
            name("programType"); ProgramTypeAdapters.IntScalarVariant.list().toJson(this, customScalarAdapters, value.programType)
            name("minutesPerDayMin"); IntAdapter.toJson(this, customScalarAdapters, value.minutesPerDayMin)
            name("minutesPerDayMax"); IntAdapter.toJson(this, customScalarAdapters, value.minutesPerDayMax)
            name("sections"); SubsectionsAdapter.obj(false).list().toJson(this, customScalarAdapters, value.sections as List<SectionOne>)
        }
    }
}
