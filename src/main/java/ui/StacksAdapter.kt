/*
 * Reads and writes StacksData, whose required stacks field is a JSON array; each element goes
 * through TypenameAdapter4 wrapped with obj(true) and then list(). The read result is copied into
 * a new ArrayList, and toJson casts it back to List<Stack3> for the same adapter chain.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Stack3
import app.graphql.StacksData
internal object StacksAdapter: Adapter<StacksData> {
    private val FIELD_NAMES = listOf(
        "stacks"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StacksData {
        // Held as List<Any?> while reading; the cast to List<Stack3> in toJson relies on every
        // element being a Stack3.
        var stacks: List<Any?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers each element object before the element adapter reads it, which
                // is what lets an element adapter rewind over the object, as TypenameAdapter3
                // does.
                0 -> {
                    // Like recommendations, this passes true to obj(), and the write side passes
                    // the same value.
                    stacks = TypenameAdapter4.obj(true).list().fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // An absent stacks key makes missingField throw, while an empty array passes and gives an
        // empty StacksData list.
        if (stacks == null) missingField(reader, "stacks")
        return StacksData(ArrayList(stacks!!))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StacksData
    ) {
        writer.name("stacks")
        TypenameAdapter4.obj(true).list().toJson(writer, customScalarAdapters, value.stacks as List<Stack3>)
    }
}
