/*
 * Maps a SmallImage that holds a single required url string to and from its JSON object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.SmallImage
object UrlHolderAdapter2 : Adapter<SmallImage> {
    val RESPONSE_NAMES = listOf("url")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmallImage) {
        value as SmallImage
        writer.also { w ->
            val arg = "url"
            w.name(arg)
        }
        // Written with the non-null string adapter, matching the required read in fromJson.
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmallImage {
        var url: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // If url is missing, missingField throws and no SmallImage is created.
        return SmallImage(url = url ?: missingField(reader, "url"))
    }
}
