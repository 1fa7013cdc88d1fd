package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import u20.CollectionUtils
import xx.ReaderErrors

/**
 * Converts the single-url icon object to and from JSON.
 */
object IconAdapter : Resolver {

    val IconKeys = CollectionUtils.singletonListOf("url")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {

        val icon = value as Icon

        writer.z0("url")
        Adapters.a.b(writer, customScalarAdapters, icon.url)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any? {

        var url: String? = null

        // Loops while the next key is url; any other index ends the loop.
        while (reader.n0(IconKeys) == 0)
        {
            url = Adapters.a.f(reader, customScalarAdapters)
        }

        // A missing url is reported before the non-null constructor runs.
        if (url == null) { ReaderErrors.missingField(reader, "url") }

        return Icon(url)
    }
}
