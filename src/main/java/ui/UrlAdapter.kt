/*
 * Converts an object with one required string url to and from BadgeMarketingImage.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.BadgeMarketingImage
object UrlAdapter : Adapter<BadgeMarketingImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeMarketingImage {
        var url: String? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty object {} throws missingField for "url"; any url string that is present is
        // stored unchanged.
        if (url == null) throw missingField(reader, "url")
        return BadgeMarketingImage(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeMarketingImage) {
        // The url name is always written; the enclosing object is opened by the caller.
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val responseNames = listOf("url")

}
