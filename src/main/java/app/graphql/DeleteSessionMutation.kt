/*
 * Describes the deleteSession mutation, which takes an integer session id and asks back only the
 * deleted session's id. The document text, the fixed identifier and the DeleteSessionAdapter
 * parser together let the Apollo runtime send the mutation and build DeleteSessionData.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.DeleteSessionAdapter

data class DeleteSessionMutation(
    val id: Int,
) : Mutation<DeleteSessionData> {
    override fun id(): String = "29934d579f225dd58e7322b327f929818563c736518cc7874e405531d1db1ca9"

    override fun name(): String = "deleteSession"

    override fun document(): String = "mutation deleteSession(\$id: Int!) { deleteSession(id: \$id) { id } }"

    override fun adapter(): Adapter<DeleteSessionData> = DeleteSessionAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The name written here must match $id in the document, and IntAdapter writes the value as
        // a JSON number.
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, id)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
