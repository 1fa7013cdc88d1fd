/*
 * Maps Badge3 to and from a JSON object by taking its __typename and then letting SectionAdapter
 * read the ApolloBadge fragment from the same object; on write, __typename comes first and
 * SectionAdapter adds the fragment keys into that object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.ApolloBadge
import api.fragments.SectionAdapter
import app.graphql.Badge3

// -- Adapter for app.graphql.Badge3
object TypenameProgramAdapter : Adapter<Badge3> {
    val FIELD_NAMES = listOf("__typename")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Badge3) {
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        SectionAdapter.fieldNames; SectionAdapter.write(writer, customScalarAdapters, value.apolloBadge)
    }
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Badge3 {
        var typename: String? = null; var apolloBadge: ApolloBadge? = null
        while(true){when(reader.selectName(FIELD_NAMES)){0->typename=StringAdapter.fromJson(reader,customScalarAdapters); else->break}}
        // the fragment reads the same object again from its start
        reader.rewind(); apolloBadge=SectionAdapter.read(reader,customScalarAdapters)
        // The __typename check runs after the fragment read, so a failure inside
        // SectionAdapter.read surfaces before a missing __typename is reported.
        if(typename==null){missingField(reader,"__typename")}
        return Badge3(typename,apolloBadge)
    }
}
