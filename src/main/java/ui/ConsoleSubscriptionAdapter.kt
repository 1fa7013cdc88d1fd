/*
 * Reads and writes ConsoleSubscriptionData, whose single required field consoleSubscription is
 * delegated to EntitlementAdapter inside obj(false) on both the read and the write side.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ConsoleSubscription
import app.graphql.ConsoleSubscriptionData
internal object ConsoleSubscriptionAdapter: Adapter<ConsoleSubscriptionData> {
    private val FIELD_NAMES = listOf(
        "consoleSubscription"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ConsoleSubscriptionData {
        var consoleSubscription: ConsoleSubscription? = null
        while (true) {
            // The loop ends when selectName returns -1 at the end of the object; keys other than
            // consoleSubscription are skipped.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    consoleSubscription = EntitlementAdapter.obj(false).fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // Without the key, missingField throws with the name consoleSubscription; a JSON null
        // would already fail inside obj(false), which expects an object to begin.
        if (consoleSubscription == null) missingField(reader, "consoleSubscription")
        return ConsoleSubscriptionData(consoleSubscription = consoleSubscription!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConsoleSubscriptionData
    ) {
        writer.name("consoleSubscription")
        // The same obj(false) wrapping as the read, so the nested fields are written inside their
        // own object under this name.
        EntitlementAdapter.obj(false).toJson(
            writer, customScalarAdapters,
            value.consoleSubscription
        )
    }
}
