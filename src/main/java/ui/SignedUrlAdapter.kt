/*
 * Maps an ImageAlt to and from a JSON object with one required string, url. fromJson reads fields
 * while selectName matches url and then requires it, so a payload without url fails in
 * missingField instead of producing an ImageAlt.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ImageAlt
object SignedUrlAdapter : Adapter<ImageAlt> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "url"
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageAlt) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageAlt {
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        return ImageAlt(
            url = url ?: missingField(reader, "url")
        )
    }
}
