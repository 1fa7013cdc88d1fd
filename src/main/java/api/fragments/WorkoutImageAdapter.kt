package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import u20.CollectionUtils
import xx.ReaderErrors

/**
 * Converts WorkoutImage to and from JSON, mirroring VideoImageAdapter.
 */
object WorkoutImageAdapter : Resolver {

    val WorkoutImageKeys = CollectionUtils.singletonListOf("url")

    override fun resolve(writer: JsonWriter,
                         customScalarAdapters: ResponseMap,
                         value: Any?)
    {
        // Throws ClassCastException for any non-WorkoutImage value.
        val iv = value as WorkoutImage

        writer.z0("url")
        Adapters.a.b(writer, customScalarAdapters, iv.url)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any
    {
        var url: String? = null

        // Any key other than url ends the loop, and a repeated url keeps the last value.
        while (reader.n0(WorkoutImageKeys) == 0)
        {
            url = Adapters.a.f(reader, customScalarAdapters)
        }

        // Required field: absence is reported before construction.
        if (url == null) { ReaderErrors.missingField(reader, "url") }

        return WorkoutImage(url)
    }
}
