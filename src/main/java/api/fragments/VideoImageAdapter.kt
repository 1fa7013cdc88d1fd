/*
 * Reads and writes a VideoImage as a JSON object with one required url string; the Video adapter
 * uses it for its optional image field.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object VideoImageAdapter : Adapter<VideoImage> {

    val VideoImageKeys = listOf("url")

    override fun toJson(writer: JsonWriter,
                         customScalarAdapters: CustomScalarAdapters,
                         value: VideoImage)
    {
        val iv = value as VideoImage

        writer.name(    "url")
        StringAdapter.toJson(writer, customScalarAdapters, iv.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoImage
    {
        var url: String? = null

        // Reading continues only while selectName matches url (index 0) and any other result ends
        // the loop; a repeated url overwrites the previous one.
        while (reader.selectName(VideoImageKeys) == 0)
        {
            url = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // missingField returns Nothing, so url is non-null when the constructor runs.
        if (url == null) { missingField(reader, "url") }

        return VideoImage(url)
    }
}
