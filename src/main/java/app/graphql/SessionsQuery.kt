package app.graphql

import api.adapters.GraphQlInputAdapter
import app.adapters.Adapters
import app.adapters.FieldSpecExt
import app.adapters.Present
import app.adapters.ResponseMap
import app.json.JsonWriter
import ui.SessionsAdapter

/**
 * The single input variable is always serialized, sending null when the wrapped value is null.
 */
data class SessionsQuery(
    val input: Present<SessionsWhereInput?>
) : FieldSpecExt {
    /**
     * The Kotlin property input maps to the schema argument where.
     */
    override fun document(): String = "query sessions(\$input: SessionsWhereInput) { sessions(where: \$input) { id workoutId startedAt totalPunchCount totalOutput averageSpeed completedRounds duration isCompleted } }"

    override fun id(): String = "595923a08c1c7900c46c31fba4336fad33fcfc7183330340f34405d11a0426e7"

    override fun name(): String = "sessions"

    override fun adapter() = Adapters.objectAdapter(SessionsAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: ResponseMap) {
        // Key is written before the value adapter runs; the adapter must emit exactly one value.
        writer.value("input")
        Adapters.presentAdapter(Adapters.nullable(Adapters.objectAdapter(GraphQlInputAdapter.sessionsWhereInputAdapter, false))).toJson(
            writer,
            customScalarAdapters,
            input
        )
    }
}
