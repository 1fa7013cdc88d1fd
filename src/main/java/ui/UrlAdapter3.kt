/*
 * Converts BadgeImage to and from a JSON object that holds one required url string.
 */
package ui

import app.adapters.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.BadgeImage

object UrlAdapter3 : Adapter<BadgeImage> {
    /**
     * Only the name and value are written, so the caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeImage) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeImage {
        var url: String? = null
        while (true) {
            // fromJson also expects the caller to be inside the object. Each url key overwrites
            // the previous one, and keys outside RESPONSE_NAMES set nothing.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (url == null) missingField(reader, "url")
        return BadgeImage(url)
    }

    val RESPONSE_NAMES = listOf("url")
}
