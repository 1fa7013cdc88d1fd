/*
 * Reads and writes PageInfo2, made of two required Booleans, hasNextPage and hasPreviousPage, and
 * an optional Int pageSize. fromJson collects them in any order, skipping other keys, and rejects
 * an object lacking either flag; toJson writes all three names, with a JSON null for a missing
 * pageSize.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.PageInfo2
internal object PageInfoAdapter4: Adapter<PageInfo2> {
    private val FIELD_NAMES = listOf(
        "hasNextPage",
        "hasPreviousPage",
        "pageSize"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PageInfo2 {
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var pageSize: Int? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // BooleanAdapter reads both Boolean flags and NullableIntAdapter reads pageSize. The same adapters
                    // must be used on the write side.
                    hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    // NullableIntAdapter gives null for a JSON null, and an absent pageSize also
                    // stays null, so the built PageInfo2 does not tell the two cases apart.
                    pageSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // Only the two flags are checked. For {"hasNextPage":true,"hasPreviousPage":false} the
        // result has pageSize = null, while dropping hasPreviousPage makes missingField throw.
        if (hasNextPage == null) missingField(reader, "hasNextPage")
        if (hasPreviousPage == null) missingField(reader, "hasPreviousPage")
        return PageInfo2(
            hasNextPage = hasNextPage!!,
            hasPreviousPage = hasPreviousPage!!,
            pageSize = pageSize
        )
    }

    /**
     * Writes in FIELD_NAMES order, and each name is written even when pageSize is null.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageInfo2
    ) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(
            writer, customScalarAdapters,
            value.hasNextPage
        )
        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(
            writer, customScalarAdapters,
            value.hasPreviousPage
        )
        writer.name("pageSize")
        NullableIntAdapter.toJson(
            writer, customScalarAdapters,
            value.pageSize
        )
    }
}
