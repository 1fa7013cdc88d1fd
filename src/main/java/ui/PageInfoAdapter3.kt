/*
 * Converts PageInfo to and from a JSON object with two optional string cursors and two required
 * booleans, hasNextPage and hasPreviousPage. toJson writes all four names in a fixed order, nulls
 * included, and fromJson takes them in any order.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.PageInfo

object PageInfoAdapter3 : Adapter<PageInfo> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
        writer.name("startCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
        // The cursors may stay null: no missingField check covers them, so an absent key and a
        // JSON null both give null.
        var startCursor: String? = null
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only the two booleans are required. missingField throws, checking hasNextPage first, and
        // the throws let both values be used as non-null Boolean below.
        if (hasNextPage == null) missingField(reader, "hasNextPage")
        if (hasPreviousPage == null) missingField(reader, "hasPreviousPage")
        return PageInfo(startCursor, endCursor, hasNextPage, hasPreviousPage)
    }

    val RESPONSE_NAMES = listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")
}
