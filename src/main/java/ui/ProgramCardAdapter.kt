package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import api.ProgramTypeAdapters
import errors.ReaderErrors
import app.graphql.CardImage
import app.graphql.HeroImage2
import graphql.LastCompletedSession
import app.graphql.NextRecommendedContent
import app.graphql.PathProgressCard
import app.ui.helpers.HashHelper
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Holds shared read and write helpers for the program card, so subclasses can reuse one field
 * layout.
 */
abstract class ProgramCardAdapter : Resolver {

    companion object {
        /**
         * The branch numbers in readCard follow this order, not the order the locals are declared
         * in; for example identifier is 1 and programType is 14.
         */
        val programCardKeys = listOf(
            "id",
            "identifier",
            "legacyId",
            "title",
            "heroImage",
            "cardImage",
            "progress",
            "lastCompletedSession",
            "nextRecommendedContent",
            "cardTitle",
            "cardSubtitle",
            "cardDetailText",
            "cardPriority",
            "hidden",
            "programType"
        )

        /**
         * Fields may arrive in any order; each known key fills its local, and the first index
         * outside 0..14 builds the card.
         */
        fun readCard(reader: JsonReader, customScalarAdapters: ResponseMap): PathProgressCard {
            var id: String? = null
            var title: String? = null
            var heroImage: HeroImage2? = null
            var cardImage: CardImage? = null
            var progress: Double? = null
            var lastCompletedSession: LastCompletedSession? = null
            var nextRecommendedContent: NextRecommendedContent? = null
            var cardTitle: String? = null
            var cardSubtitle: String? = null
            var cardDetailText: String? = null
            var cardPriority: Int? = null
            var hidden: Boolean? = null
            var programType: ArrayList<Int>? = null
            var identifier: Int? = null
            var legacyId: String? = null

            while (true) {
                when (reader.indexOf(programCardKeys)) {
                    // Repeated keys overwrite the earlier value, so the last one read wins.
                    0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                    1 -> identifier = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                    2 -> legacyId = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                    3 -> title = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                    4 -> heroImage = Adapters.wrap(LinkUrlAdapter, false).fetch(reader, customScalarAdapters) as HeroImage2?
                    5 -> cardImage = Adapters.wrap(ThumbnailUrlAdapter, false).fetch(reader, customScalarAdapters) as CardImage?
                    6 -> progress = Adapters.doubleAdapter.fetch(reader, customScalarAdapters) as Double?
                    7 -> lastCompletedSession = Adapters.nullable(Adapters.wrap(DateScalarAdapter, false)).fetch(reader, customScalarAdapters) as LastCompletedSession?
                    8 -> nextRecommendedContent = Adapters.nullable(Adapters.wrap(TitleAdapter, false)).fetch(reader, customScalarAdapters) as NextRecommendedContent?
                    9 -> cardTitle = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                    10 -> cardSubtitle = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                    11 -> cardDetailText = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                    12 -> cardPriority = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                    13 -> hidden = Adapters.nullableBooleanAdapter.fetch(reader, customScalarAdapters) as Boolean?
                    14 -> programType = Adapters.list(ProgramTypeAdapters.IntScalarVariant).fetchList(reader, customScalarAdapters)
                    else -> return PathProgressCard(
                        id = id ?: ReaderErrors.missingField(reader, "id"),
                        identifier = identifier ?: ReaderErrors.missingField(reader, "identifier"),
                        legacyId = legacyId,
                        title = title ?: ReaderErrors.missingField(reader, "title"),
                        heroImage = heroImage ?: ReaderErrors.missingField(reader, "heroImage"),
                        cardImage = cardImage ?: ReaderErrors.missingField(reader, "cardImage"),
                        progress = progress ?: ReaderErrors.missingField(reader, "progress"),
                        lastCompletedSession = lastCompletedSession,
                        nextRecommendedContent = nextRecommendedContent,
                        cardTitle = cardTitle ?: ReaderErrors.missingField(reader, "cardTitle"),
                        cardSubtitle = cardSubtitle ?: ReaderErrors.missingField(reader, "cardSubtitle"),
                        cardDetailText = cardDetailText ?: ReaderErrors.missingField(reader, "cardDetailText"),
                        cardPriority = cardPriority ?: ReaderErrors.missingField(reader, "cardPriority"),
                        hidden = hidden,
                        programType = programType ?: ReaderErrors.missingField(reader, "programType")
                    )
                }
            }
        }

        /**
         * Field order written here mirrors programCardKeys, with legacyId and hidden named through
         * writeThenName instead of their own writer.value call.
         */
        fun writeCard(writer: JsonWriter, customScalarAdapters: ResponseMap, value: PathProgressCard) {
            writer.value("id")
            Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
            writer.value("identifier")
            // writes the value, then the name of the following field
            HashHelper.writeThenName(value.identifier, Adapters.intAdapter, writer, customScalarAdapters, "legacyId")
            // The name legacyId was already written by the previous call, so only the value
            // follows here.
            Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.legacyId)
            writer.value("title")
            Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.title)
            writer.value("heroImage")
            Adapters.wrap(LinkUrlAdapter, false).resolve(writer, customScalarAdapters, value.heroImage)
            writer.value("cardImage")
            Adapters.wrap(ThumbnailUrlAdapter, false).resolve(writer, customScalarAdapters, value.cardImage)
            writer.value("progress")
            Adapters.doubleAdapter.resolve(writer, customScalarAdapters, value.progress)
            writer.value("lastCompletedSession")
            Adapters.nullable(Adapters.wrap(DateScalarAdapter, false)).resolve(writer, customScalarAdapters, value.lastCompletedSession)
            writer.value("nextRecommendedContent")
            Adapters.nullable(Adapters.wrap(TitleAdapter, false)).resolve(writer, customScalarAdapters, value.nextRecommendedContent)
            writer.value("cardTitle")
            Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.cardTitle)
            writer.value("cardSubtitle")
            Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.cardSubtitle)
            writer.value("cardDetailText")
            Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.cardDetailText)
            writer.value("cardPriority")
            // After this call the name hidden has been written, so the next line supplies only its
            // nullable value.
            HashHelper.writeThenName(value.cardPriority, Adapters.intAdapter, writer, customScalarAdapters, "hidden")
            Adapters.nullableBooleanAdapter.resolve(writer, customScalarAdapters, value.hidden)
            writer.value("programType")
            // Each element is written through IntScalarVariant, matching how readCard reads the
            // list.
            Adapters.list(ProgramTypeAdapters.IntScalarVariant).resolveList(writer, customScalarAdapters, value.programType)
        }
    }
}
