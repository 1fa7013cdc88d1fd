package ui

import api.enums.ComboLevelValue
import api.adapters.GraphQlInputAdapter
import app.graphql.CardImage2
import app.graphql.HeroImage3
import app.graphql.LastCompletedSession
import app.graphql.NextRecommendedContent2
import app.graphql.OnProgram
import app.graphql.Personalization2

/**
 * Has no ka.a_2 supertype and exposes read and write directly, so callers invoke it by name rather
 * than as a generic adapter.
 */
object ProgramAdapter4 {
    /**
     * Branch numbers in read are indexes into this list: "skillLevel" is 5, "programType" 17 and
     * "sections" 20; any insertion shifts all later branches.
     */
    val RESPONSE_NAMES = listOf(
        "id", "personalization", "identifier", "title", "heroImage", "skillLevel", "numberOfWeeks", "numberOfActiveDays",
        "isOptedIn", "optInDate", "optOutDate", "cardImage", "progress", "lastCompletedSession", "nextRecommendedContent",
        "cardPosition", "hidden", "programType", "minutesPerDayMin", "minutesPerDayMax", "sections"
    )

    /**
     * Builds OnProgram from one response object, stopping at the first name n0 does not match.
     */
    fun read(reader: oa.e_2, customScalarAdapters: ka.j): OnProgram {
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
        var lastCompletedSession: LastCompletedSession? = null
        var nextRecommendedContent: NextRecommendedContent2? = null
        var cardPosition: Int? = null
        var hidden: Boolean? = null
        var programType: List<Any?>? = null
        var minutesPerDayMin: Int? = null
        var minutesPerDayMax: Int? = null
        var sections: List<Any?>? = null
        while (true) when (reader.n0(RESPONSE_NAMES)) {
            0 -> id = ka.c_2.a.f(reader, customScalarAdapters)
            // The nullable wrapper lets a JSON null personalization become null instead of
            // failing.
            1 -> personalization = ka.c_2.b(ka.c_2.c(PlatformAdapter, false)).f(reader, customScalarAdapters)
            2 -> identifier = ka.c_2.b.f(reader, customScalarAdapters)
            3 -> title = ka.c_2.a.f(reader, customScalarAdapters)
            // heroImage has no nullable wrapper, so a JSON null here goes straight to UrlAdapter4,
            // and a missing value fails the required check.
            4 -> heroImage = ka.c_2.c(UrlAdapter4, false).f(reader, customScalarAdapters)
            5 -> {
                // unknown raw values map to UNKNOWN__
                val rawValue = reader.s()!!
                skillLevel = ComboLevelValue.knownValues.find { it.rawValue == rawValue } ?: ComboLevelValue.UNKNOWN__
            }
            6 -> numberOfWeeks = ka.c_2.b.f(reader, customScalarAdapters)
            7 -> numberOfActiveDays = ka.c_2.b.f(reader, customScalarAdapters)
            // Uses adapter d while hidden uses i and cardPosition h; b, h and the others are
            // distinct and must match between read and write.
            8 -> isOptedIn = ka.c_2.d.f(reader, customScalarAdapters)
            9 -> optInDate = ka.c_2.f.f(reader, customScalarAdapters)
            10 -> optOutDate = ka.c_2.f.f(reader, customScalarAdapters)
            // Like heroImage, cardImage is required and not wrapped for null.
            11 -> cardImage = ka.c_2.c(PosterUrlAdapter, false).f(reader, customScalarAdapters)
            12 -> progress = ka.c_2.c.f(reader, customScalarAdapters)
            13 -> lastCompletedSession = ka.c_2.b(ka.c_2.c(DateWrapperAdapter, false)).f(reader, customScalarAdapters)
            14 -> nextRecommendedContent = ka.c_2.b(ka.c_2.c(ChallengeAdapter, false)).f(reader, customScalarAdapters)
            // cardPosition and hidden use different scalar adapters from the required Int and
            // Boolean fields and stay optional in the result.
            15 -> cardPosition = ka.c_2.h.f(reader, customScalarAdapters)
            16 -> hidden = ka.c_2.i.f(reader, customScalarAdapters)
            // Each list element goes through the IntScalarVariant input adapter; the list itself
            // is required.
            17 -> programType = ka.c_2.a(GraphQlInputAdapter.IntScalarVariant).a(reader, customScalarAdapters)
            18 -> minutesPerDayMin = ka.c_2.b.f(reader, customScalarAdapters)
            19 -> minutesPerDayMax = ka.c_2.b.f(reader, customScalarAdapters)
            // sections is a required list of non-null items, each read by SubsectionsAdapter.
            20 -> sections = ka.c_2.a(ka.c_2.c(SubsectionsAdapter, false)).a(reader, customScalarAdapters)
            else ->
                return OnProgram(
                    id = id ?: xx.l0_2.E(reader, "id"),
                    personalization = personalization,
                    identifier = identifier ?: xx.l0_2.E(reader, "identifier"),
                    title = title ?: xx.l0_2.E(reader, "title"),
                    heroImage = heroImage ?: xx.l0_2.E(reader, "heroImage"),
                    skillLevel = skillLevel ?: xx.l0_2.E(reader, "skillLevel"),
                    numberOfWeeks = numberOfWeeks ?: xx.l0_2.E(reader, "numberOfWeeks"),
                    numberOfActiveDays = numberOfActiveDays ?: xx.l0_2.E(reader, "numberOfActiveDays"),
                    isOptedIn = isOptedIn ?: xx.l0_2.E(reader, "isOptedIn"),
                    optInDate = optInDate,
                    optOutDate = optOutDate,
                    cardImage = cardImage ?: xx.l0_2.E(reader, "cardImage"),
                    progress = progress ?: xx.l0_2.E(reader, "progress"),
                    lastCompletedSession = lastCompletedSession,
                    nextRecommendedContent = nextRecommendedContent,
                    cardPosition = cardPosition,
                    hidden = hidden,
                    programType = programType ?: xx.l0_2.E(reader, "programType"),
                    minutesPerDayMin = minutesPerDayMin ?: xx.l0_2.E(reader, "minutesPerDayMin"),
                    minutesPerDayMax = minutesPerDayMax ?: xx.l0_2.E(reader, "minutesPerDayMax"),
                    sections = sections ?: xx.l0_2.E(reader, "sections")
                )
        }
    }

    /**
     * Writes every field in RESPONSE_NAMES order, so output produced here can be read back by
     * read.
     */
    fun write(writer: oa.f_2, customScalarAdapters: ka.j, value: OnProgram) {
        with(writer) {
            z0("id"); ka.c_2.a.b(this, customScalarAdapters, value.id)
            z0("personalization"); ka.c_2.b(ka.c_2.c(PlatformAdapter, false)).b(this, customScalarAdapters, value.personalization)
            z0("identifier"); ka.c_2.b.b(this, customScalarAdapters, value.identifier)
            z0("title"); ka.c_2.a.b(this, customScalarAdapters, value.title)
            z0("heroImage"); ka.c_2.c(UrlAdapter4, false).b(this, customScalarAdapters, value.heroImage)
            // Writes the enum raw string directly, so an UNKNOWN__ skill level is written as its
            // own rawValue.
            z0("skillLevel"); J(value.skillLevel.rawValue)
            z0("numberOfWeeks"); ka.c_2.b.b(this, customScalarAdapters, value.numberOfWeeks)
            z0("numberOfActiveDays"); ka.c_2.b.b(this, customScalarAdapters, value.numberOfActiveDays)
            z0("isOptedIn"); ka.c_2.d.b(this, customScalarAdapters, value.isOptedIn)
            z0("optInDate"); ka.c_2.f.b(this, customScalarAdapters, value.optInDate)
            z0("optOutDate"); ka.c_2.f.b(this, customScalarAdapters, value.optOutDate)
            z0("cardImage"); ka.c_2.c(PosterUrlAdapter, false).b(this, customScalarAdapters, value.cardImage)
            z0("progress"); ka.c_2.c.b(this, customScalarAdapters, value.progress)
            z0("lastCompletedSession"); ka.c_2.b(ka.c_2.c(DateWrapperAdapter, false)).b(this, customScalarAdapters, value.lastCompletedSession)
            z0("nextRecommendedContent"); ka.c_2.b(ka.c_2.c(ChallengeAdapter, false)).b(this, customScalarAdapters, value.nextRecommendedContent)
            z0("cardPosition"); ka.c_2.h.b(this, customScalarAdapters, value.cardPosition)
            z0("hidden"); ka.c_2.i.b(this, customScalarAdapters, value.hidden)
            z0("programType"); ka.c_2.a(GraphQlInputAdapter.IntScalarVariant).c(this, customScalarAdapters, value.programType)
            z0("minutesPerDayMin"); ka.c_2.b.b(this, customScalarAdapters, value.minutesPerDayMin)
            z0("minutesPerDayMax"); ka.c_2.b.b(this, customScalarAdapters, value.minutesPerDayMax)
            z0("sections"); ka.c_2.a(ka.c_2.c(SubsectionsAdapter, false)).c(this, customScalarAdapters, value.sections)
        }
    }
}
