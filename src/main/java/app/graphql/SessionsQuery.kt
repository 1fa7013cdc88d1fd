/*
 * Defines the sessions query for the Apollo runtime. Its one input variable is passed to the
 * server as the where argument, and SessionsAdapter reads back each session's id, timing, punch
 * count, output, speed and completion fields.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.adapters.writePresent

import api.adapters.GraphQlInputAdapter
import api.enums.SessionsWhereInput
import ui.SessionsAdapter

data class SessionsQuery(
    val input: Optional.Present<SessionsWhereInput?>
) : Query<SessionsData> {
    override fun document(): String = "query sessions(\$input: SessionsWhereInput) { sessions(where: \$input) { id workoutId startedAt totalPunchCount totalOutput averageSpeed completedRounds duration isCompleted } }"

    override fun id(): String = "595923a08c1c7900c46c31fba4336fad33fcfc7183330340f34405d11a0426e7"

    override fun name(): String = "sessions"

    override fun adapter(): Adapter<SessionsData> = SessionsAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        GraphQlInputAdapter.SessionsWhereVariant.obj(false).nullable().present().writePresent(
            writer,
            customScalarAdapters,
            input
        )
    }

    /**
     * Roots response parsing at a field named data of the Query type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
