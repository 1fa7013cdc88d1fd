/*
 * Reads and writes an Icon as a JSON object holding a single required url string.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object IconAdapter : Adapter<Icon> {

    val IconKeys = listOf("url")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Icon) {

        val icon = value as Icon

        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, icon.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Icon {

        var url: String? = null

        // Only index 0 (url) keeps the loop going and any other result stops it; a repeated url
        // key overwrites the earlier value.
        while (reader.selectName(IconKeys) == 0)
        {
            url = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // missingField returns Nothing, so url is non-null when the constructor runs.
        if (url == null) { missingField(reader, "url") }

        return Icon(url)
    }
}
