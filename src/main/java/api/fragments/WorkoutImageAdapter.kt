/*
 * Reads and writes a WorkoutImage as a JSON object with a single required url string.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object WorkoutImageAdapter : Adapter<WorkoutImage> {

    val WorkoutImageKeys = listOf("url")

    override fun toJson(writer: JsonWriter,
                         customScalarAdapters: CustomScalarAdapters,
                         value: WorkoutImage)
    {
        val iv = value as WorkoutImage

        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, iv.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkoutImage
    {
        var url: String? = null

        // The loop runs only while the next key is url (index 0) and any other result stops it; a
        // repeated url replaces the earlier value.
        while (reader.selectName(WorkoutImageKeys) == 0)
        {
            url = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // missingField returns Nothing, so url is non-null by the time the constructor runs.
        if (url == null) { missingField(reader, "url") }

        return WorkoutImage(url)
    }
}
