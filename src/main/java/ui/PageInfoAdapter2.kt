/*
 * Maps a PageInfo4 to and from a JSON object of paging flags and an optional page size. Both
 * toJson and fromJson walk the same three keys in the order of RESPONSE_NAMES. The two Booleans
 * are required, while pageSize may be null or absent.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.PageInfo4

object PageInfoAdapter2 : Adapter<PageInfo4> {
    /**
     * The index of each name here is the branch number matched in fromJson, so reordering this
     * list without the when branches would send values to the wrong fields.
     */
    val RESPONSE_NAMES:List<String> = listOf("hasNextPage", "hasPreviousPage",
        "pageSize")

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value:PageInfo4) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        writer.name("pageSize")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    }

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):PageInfo4 {
        var hasNextPage:Boolean? = null
        var hasPreviousPage:Boolean? = null
        var pageSize:Int? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // pageSize goes through the nullable adapter and has no check below, so
                // {"hasNextPage":true,"hasPreviousPage":false} yields a PageInfo4 whose pageSize
                // is null.
                2 -> pageSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // each check throws when the required field is missing
        if (hasNextPage == null) missingField(reader, "hasNextPage")
        if (hasPreviousPage == null) missingField(reader, "hasPreviousPage")
        // Both Booleans are smart-cast to non-null here because missingField does not return.
        return PageInfo4(hasNextPage, hasPreviousPage, pageSize)
    }
}
