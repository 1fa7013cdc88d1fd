package app.graphql

import app.adapters.Adapters
import app.adapters.FieldSpec
import app.adapters.ResponseMap
import app.json.JsonWriter
import i.ResponseAdapter
import ui.DeleteSessionAdapter

data class DeleteSessionMutation(
    val id: Int,
) : FieldSpec {
    /**
     * Hash-like id that must change whenever the document text below is edited.
     */
    override fun id(): String = "29934d579f225dd58e7322b327f929818563c736518cc7874e405531d1db1ca9"

    override fun name(): String = "deleteSession"

    /**
     * The id goes out as GraphQL Int!, but the returned DeleteSession.id is a String.
     */
    override fun document(): String = "mutation deleteSession(\$id: Int!) { deleteSession(id: \$id) { id } }"

    override fun adapter(): ResponseAdapter = Adapters.obj(DeleteSessionAdapter, false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: ResponseMap,
    ) {
        writer.value("id")
        // Written as a non-null Int to match $id: Int!.
        Adapters.intAdapter.toJson(writer, customScalarAdapters, id)
    }
}
