/*
 * Shares reading and writing of PathProgressCard JSON through companion functions, so readCard and
 * writeCard need no instance, while toJson and fromJson are left to subclasses. readCard gathers
 * fifteen keys into locals in whatever order they arrive and builds the card once the object has
 * no more names. writeCard emits the same fifteen fields in programCardKeys order. legacyId,
 * lastCompletedSession, nextRecommendedContent and hidden may be null; the other eleven are
 * required. Writing depends on HashHelper.writeAndName emitting the next field's name, so each
 * such call must stay paired with the line after it.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.ProgramTypeAdapters
import app.graphql.CardImage
import app.graphql.HeroImage2
import app.graphql.DateValue
import app.graphql.NextRecommendedContent
import app.graphql.PathProgressCard
import app.ui.helpers.HashHelper
abstract class ProgramCardAdapter : Adapter<PathProgressCard> {

    companion object {
        /**
         * Positions here are the indices that selectName returns and that readCard's when branches
         * match on, so inserting or reordering a key shifts every later branch.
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
         * Neither begins nor ends the card object, so the reader must already be inside it. A
         * repeated key overwrites its earlier value.
         */
        fun readCard(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathProgressCard {
            var id: String? = null
            var title: String? = null
            var heroImage: HeroImage2? = null
            var cardImage: CardImage? = null
            var progress: Double? = null
            var lastCompletedSession: DateValue? = null
            var nextRecommendedContent: NextRecommendedContent? = null
            var cardTitle: String? = null
            var cardSubtitle: String? = null
            var cardDetailText: String? = null
            var cardPriority: Int? = null
            var hidden: Boolean? = null
            // Declared as ArrayList<Any> because the decoded list is copied into a new ArrayList
            // before it is stored.
            var programType: ArrayList<Any>? = null
            // identifier and legacyId are declared last but read at indices 1 and 2, following
            // programCardKeys rather than this declaration order.
            var identifier: Int? = null
            var legacyId: String? = null

            while (true) {
                when (reader.selectName(programCardKeys)) {
                    // Once no names remain, the else branch requires the eleven non-null fields
                    // and throws through missingField for the first absent one in argument order.
                    // For example, a card lacking only cardTitle fails on "cardTitle".
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    1 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                    2 -> legacyId = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    4 -> heroImage = LinkUrlAdapter.obj(false).fromJson(reader, customScalarAdapters) as HeroImage2?
                    5 -> cardImage = ThumbnailUrlAdapter.obj(false).fromJson(reader, customScalarAdapters) as CardImage?
                    6 -> progress = DoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
                    7 -> lastCompletedSession = DateScalarAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    // lastCompletedSession and nextRecommendedContent go through nullable()
                    // wrappers, so a JSON null stays null. heroImage and cardImage use a bare
                    // obj(false) and are required below.
                    8 -> nextRecommendedContent = TitleAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as NextRecommendedContent?
                    9 -> cardTitle = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    10 -> cardSubtitle = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    11 -> cardDetailText = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    12 -> cardPriority = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                    13 -> hidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                    14 -> programType = ArrayList(ProgramTypeAdapters.IntScalarVariant.list().fromJson(reader, customScalarAdapters))
                    else -> return PathProgressCard(
                        id = id ?: missingField(reader, "id"),
                        identifier = identifier ?: missingField(reader, "identifier"),
                        legacyId = legacyId,
                        title = title ?: missingField(reader, "title"),
                        heroImage = heroImage ?: missingField(reader, "heroImage"),
                        cardImage = cardImage ?: missingField(reader, "cardImage"),
                        progress = progress ?: missingField(reader, "progress"),
                        lastCompletedSession = lastCompletedSession,
                        nextRecommendedContent = nextRecommendedContent,
                        cardTitle = cardTitle ?: missingField(reader, "cardTitle"),
                        cardSubtitle = cardSubtitle ?: missingField(reader, "cardSubtitle"),
                        cardDetailText = cardDetailText ?: missingField(reader, "cardDetailText"),
                        cardPriority = cardPriority ?: missingField(reader, "cardPriority"),
                        hidden = hidden,
                        programType = programType ?: missingField(reader, "programType")
                    )
                }
            }
        }

        /**
         * Field order written here mirrors programCardKeys, with legacyId and hidden named through
         * writeAndName instead of their own writer.name call.
         */
        fun writeCard(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PathProgressCard) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("identifier")
            // writes the value, then the name of the following field
            HashHelper.writeAndName(value.identifier, IntAdapter, writer, customScalarAdapters, "legacyId")
            // No writer.name precedes legacyId because writeAndName already emitted it; adding one
            // would put two names in a row.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.legacyId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("heroImage")
            LinkUrlAdapter.obj(false).toJson(writer, customScalarAdapters, value.heroImage)
            writer.name("cardImage")
            ThumbnailUrlAdapter.obj(false).toJson(writer, customScalarAdapters, value.cardImage)
            writer.name("progress")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.progress)
            writer.name("lastCompletedSession")
            // The nullable() wrappers write JSON null for absent optional values, so these names
            // always appear in the output.
            DateScalarAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.lastCompletedSession)
            writer.name("nextRecommendedContent")
            TitleAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.nextRecommendedContent)
            writer.name("cardTitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
            writer.name("cardSubtitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.cardSubtitle)
            writer.name("cardDetailText")
            StringAdapter.toJson(writer, customScalarAdapters, value.cardDetailText)
            writer.name("cardPriority")
            HashHelper.writeAndName(value.cardPriority, IntAdapter, writer, customScalarAdapters, "hidden")
            // The same pairing as legacyId applies: "hidden" was named by the call above, and a
            // null hidden is written as JSON null.
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
            writer.name("programType")
            // programType is cast to List<Any> so the list adapter can write each element with
            // IntScalarVariant.
            ProgramTypeAdapters.IntScalarVariant.list().toJson(writer, customScalarAdapters, value.programType as List<Any>)
        }
    }
}
