/*
 * Converts a WorkoutImage with one required url between JSON and the object, through the Resolver
 * resolve and fetch methods.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.WorkoutImage
import app.json.JsonReader
import app.json.JsonWriter

object UrlOnlyAdapter : Resolver<Any> {
    val RESPONSE_NAMES = listOf("url")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        // resolve accepts Any, so this cast throws for any value that is not a WorkoutImage.
        value as WorkoutImage
        writer.also { w ->
            val arg = "url"
            w.name(arg)
        }
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.url)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var url: String? = null
        loop@ while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> url = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // An absent url leaves the local null, so the value passed on comes from
        // ReaderErrors.missing instead.
        return WorkoutImage(url = url ?: ReaderErrors.missing(reader, "url"))
    }
}
