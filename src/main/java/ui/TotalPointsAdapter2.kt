/*
 * Maps TotalPoints to and from a JSON object with a single optional integer key, totalPoints.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.TotalPoints

// -- Adapter for app.graphql.TotalPoints
object TotalPointsAdapter2 : Adapter<TotalPoints> {
    val FIELD_NAMES = listOf("totalPoints")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TotalPoints) {
        writer.name("totalPoints"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPoints)
    }
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TotalPoints {
        var totalPoints: Int? = null
        // There is no missingField check here: if the key is absent or JSON null, totalPoints
        // stays null and TotalPoints is still built.
        while(true){when(reader.selectName(FIELD_NAMES)){0->totalPoints=NullableIntAdapter.fromJson(reader,customScalarAdapters); else->break}}
        return TotalPoints(totalPoints)
    }
}
