/*
 * Maps Personalization2 to and from a JSON object whose single key, platform, holds a list of
 * Platform values converted element by element through GraphQlInputAdapter.IntScalarVariant
 * wrapped in a list adapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.Platform
import app.graphql.Personalization2

// -- Adapter for app.graphql.Personalization2
object PlatformAdapter : Adapter<Personalization2> {
    val FIELD_NAMES = listOf("platform")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Personalization2) {
        writer.name("platform")
        // The list adapter writes a JSON array and passes each element to the variant adapter in
        // order.
        GraphQlInputAdapter.IntScalarVariant.list().toJson(writer, customScalarAdapters, value.platform as List<Any>)
    }
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Personalization2 {
        var platform: List<Platform>? = null
        while(true){when(reader.selectName(FIELD_NAMES)){
            // Each element goes through the Platform variant, so a single bad entry affects the whole list
            // read.
            0->platform=GraphQlInputAdapter.IntScalarVariant.list().fromJson(reader,customScalarAdapters) as List<Platform>
            else->break
        }}
        if(platform==null){missingField(reader,"platform")}
        // Wrapping the result in a new ArrayList gives Personalization2 its own copy of the
        // decoded elements.
        return Personalization2(ArrayList(platform))
    }
}
