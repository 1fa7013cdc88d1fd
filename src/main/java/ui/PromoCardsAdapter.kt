/*
 * Converts PromoCardsData to and from a JSON object with one required promoCards array, each
 * element of which is handled by BannerAdapter.
 */
package ui

import app.adapters.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.graphql.PromoCard as Banner
import app.graphql.PromoCardsData

object PromoCardsAdapter : Adapter<PromoCardsData> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromoCardsData) {
        writer.name("promoCards")
        // list() writes the cards as a JSON array. There is no nullable() wrapper, so the list
        // itself is never written as null.
        BannerAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.promoCards)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromoCardsData {
        var promoCards: List<Banner>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> promoCards = BannerAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (promoCards == null) missingField(reader, "promoCards")
        // An absent key throws, while an empty array is accepted. The list is copied into a new
        // ArrayList before construction.
        return PromoCardsData(ArrayList(promoCards))
    }

    val RESPONSE_NAMES = listOf("promoCards")
}
