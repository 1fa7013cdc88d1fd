package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import u20.CollectionUtils
import xx.ReaderErrors

/**
 * Converts the single-field image object to and from JSON.
 */
object VideoImageAdapter : Resolver {

    val VideoImageKeys = CollectionUtils.singletonListOf("url")

    override fun resolve(writer: JsonWriter,
                         customScalarAdapters: ResponseMap,
                         value: Any?)
    {
        // Throws ClassCastException if handed anything but a VideoImage.
        val iv = value as VideoImage

        writer.z0(    "url")
        Adapters.a.b(writer, customScalarAdapters, iv.url)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any
    {
        var url: String? = null

        // Loops while the next key is url; any other index ends the loop, and a repeated url keeps
        // the last value.
        while (reader.n0(VideoImageKeys) == 0)
        {
            url = Adapters.a.f(reader, customScalarAdapters)
        }

        // Absent url is reported here before the non-null constructor runs.
        if (url == null) { ReaderErrors.missingField(reader, "url") }

        return VideoImage(url)
    }
}
