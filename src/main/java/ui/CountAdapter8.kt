/*
 * Converts ChallengesAggregate to and from a JSON object whose only key is the integer count, read
 * and written inside an object that the caller opens.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ChallengesAggregate
// -- Adapter for app.graphql.ChallengesAggregate
object CountAdapter8 : Adapter<ChallengesAggregate> {
    val FIELD_NAMES = listOf("count")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChallengesAggregate) {
        writer.name("count"); IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChallengesAggregate {
        var count: Int? = null
        // Any selectName result other than 0 ends the loop; if the count key repeats, each
        // occurrence overwrites the value read before it.
        while(true){when(reader.selectName(FIELD_NAMES)){0->count=IntAdapter.fromJson(reader,customScalarAdapters); else->break}}
        if(count==null){missingField(reader,"count")}
        return ChallengesAggregate(count)
    }
}
