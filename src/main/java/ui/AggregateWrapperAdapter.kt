/*
 * Reads and writes Rankings2, whose one field, aggregate, goes through CountAdapter8 wrapped with
 * obj(false) on both sides, so aggregate is read and written as a nested JSON object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ChallengesAggregate
import app.graphql.Rankings2
/**
 * Rankings2 requires aggregate. Unlike the nullable fields elsewhere in these files, aggregate is
 * not wrapped with IntAdapter, so a null value is not accepted here.
 */
internal object AggregateWrapperAdapter: Adapter<Rankings2> {
    private val FIELD_NAMES = listOf(
        "aggregate"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Rankings2 {
        var aggregate: ChallengesAggregate? = null
        while (true) {
            // selectName returns the index of the next key found in FIELD_NAMES, skipping keys not
            // in the list, and returns -1 once the object has no fields left, which ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    aggregate = CountAdapter8.obj(false).fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // If no aggregate key was seen, the local is still null and missingField throws with the
        // field name, so the constructor is never reached with a null.
        if (aggregate == null) missingField(reader, "aggregate")
        return Rankings2(aggregate = aggregate!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Rankings2
    ) {
        writer.name("aggregate")
        // The write uses the same obj(false) wrapping as the read, so the output can be parsed
        // back by fromJson.
        CountAdapter8.obj(false).toJson(writer, customScalarAdapters, value.aggregate)
    }
}
