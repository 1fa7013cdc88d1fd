/*
 * Maps CursorPageInfo to and from a JSON object with two optional cursor strings and two required
 * page flags. fromJson fills each local by its key's index in FIELD_NAMES, and once the keys run
 * out it checks the flags and returns from inside the loop.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.CursorPageInfo
// -- Adapter for app.graphql.CursorPageInfo
object PageInfoAdapter6 : Adapter<CursorPageInfo> {
    val FIELD_NAMES = listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CursorPageInfo) {
        // Cursors use the nullable string adapter and may be written as JSON null.
        writer.name("startCursor"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name("endCursor"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage"); BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name("hasPreviousPage"); BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CursorPageInfo {
        var startCursor: String? = null; var endCursor: String? = null
        var hasNextPage: Boolean? = null; var hasPreviousPage: Boolean? = null
        // Keys are matched by position: index 2 sets hasNextPage and index 3 sets hasPreviousPage;
        // any other result leaves the loop through the else branch.
        while(true){when(reader.selectName(FIELD_NAMES)){
            0->startCursor=NullableStringAdapter.fromJson(reader,customScalarAdapters)
            1->endCursor=NullableStringAdapter.fromJson(reader,customScalarAdapters)
            2->hasNextPage=BooleanAdapter.fromJson(reader,customScalarAdapters)
            3->hasPreviousPage=BooleanAdapter.fromJson(reader,customScalarAdapters)
            else->{
                // Only the two flags are required; a missing startCursor or endCursor stays null
                // and is passed on unchecked.
                if(hasNextPage==null){missingField(reader,"hasNextPage")}
                if(hasPreviousPage==null){missingField(reader,"hasPreviousPage")}
                return CursorPageInfo(startCursor,endCursor,hasNextPage,hasPreviousPage)
            }
        }}
    }
}
