/*
 * Converts an AchievementsAggregate to and from a JSON object with one integer field, count.
 * toJson writes the name and then the value, and fromJson reads keys until selectName yields no
 * match and then requires count.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.AchievementsAggregate

object CountAdapter2 : Adapter<AchievementsAggregate> {
    val RESPONSE_NAMES:List<String> = listOf("count")

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value:AchievementsAggregate) {
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):AchievementsAggregate {
        var count:Int? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // throws when a required field is missing
        if (count == null) missingField(reader, "count")
        // missingField does not return, so past the check count is smart-cast to a non-null Int; a
        // payload such as {} throws instead of building an aggregate.
        return AchievementsAggregate(count)
    }
}
