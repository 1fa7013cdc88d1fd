/*
 * Describes the consoleSubscription query for one console serial number in Apollo's Query form.
 * The id method returns a fixed identifier string, and the document method returns the query text.
 * The adapter method parses the response into ConsoleSubscriptionData, and serializeVariables
 * writes serialNumber as the only variable.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.ConsoleSubscriptionAdapter

data class ConsoleSubscriptionQuery(
    val serialNumber: String,
) : Query<ConsoleSubscriptionData> {
    override fun id(): String = "e3dbbfd57f2f65882f6c9ca1ecaeba848972ffaaa27e8c57f23cea9a0a95d16e"

    override fun name(): String = "consoleSubscription"

    override fun document(): String =
        "query consoleSubscription(\$serialNumber: String!) { consoleSubscription(serialNumber: \$serialNumber) { entitled provisioned status } }"

    override fun adapter(): Adapter<ConsoleSubscriptionData> = ConsoleSubscriptionAdapter.obj(false)

    /**
     * withDefaultValues is not read, and the serial number is always written as a JSON string
     * under the name serialNumber.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("serialNumber")
        StringAdapter.toJson(writer, customScalarAdapters, serialNumber)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
