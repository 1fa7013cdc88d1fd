/*
 * Turns an object with one required url string into ImageData and back; the code matches
 * ImageAdapter, SourceUrlAdapter and VideoUrlAdapter except for the target class.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ImageData
internal object PlainUrlAdapter : Adapter<ImageData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageData {
        var url: String? = null
        // For {"url":"a"} selectName returns 0, url becomes "a", then -1 ends the loop; without
        // the key, missingField throws.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            url = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        return ImageData(
            url = url ?: missingField(reader, "url"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageData) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
}
