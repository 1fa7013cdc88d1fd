package ui

import api.adapters.InputObjectAdapter
import api.enums.Platform
import app.graphql.Personalization2
import app.adapters.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

// -- Adapter for app.graphql.Personalization2
object PlatformAdapter : Adapter<Personalization2> {
    val FIELD_NAMES = listOf("platform")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Personalization2) {
        writer.name("platform")
        InputObjectAdapter.adapter28.list().toJson(writer, customScalarAdapters, value.platform)
    }
    /**
     * platform is a required list; an empty JSON array passes, while a missing key fails through
     * missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Personalization2 {
        var platform: List<Platform>? = null
        while(true){when(reader.selectName(FIELD_NAMES)){
            // Each element goes through adapter28, so a single bad entry affects the whole list
            // read.
            0->platform=InputObjectAdapter.adapter28.list().fromJson(reader,customScalarAdapters)
            else->break
        }}
        if(platform==null){missingField(reader,"platform")}
        return Personalization2(platform)
    }
}
