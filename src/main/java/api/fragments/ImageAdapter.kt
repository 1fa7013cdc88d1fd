/*
 * Reads and writes a UrlImage as a JSON object that holds a single url string. It handles only the
 * field and leaves the braces to the obj(false) wrapper that LessonAdapter applies.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ImageAdapter : Adapter<UrlImage> {
    val fieldNames = listOf("url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UrlImage {
        var url: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> {
                    // An object with no url key ends in missingField, which throws instead of
                    // building a UrlImage.
                    if (url == null) missingField(reader, "url")
                    return UrlImage(url)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UrlImage) {
        val value = value as UrlImage
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
