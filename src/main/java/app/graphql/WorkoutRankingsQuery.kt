/*
 * Describes the workoutRankings query, which looks up one workout by a unique input. It reads the
 * count of the workout's leaderboard rankings, plus one ranking with its rank, start time and
 * total output. WorkoutAdapter5 parses the response into WorkoutRankingsData, and
 * serializeVariables writes the input object.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.ObjectAdapter
import api.enums.WorkoutWhereUniqueInput
import ui.WorkoutAdapter5

data class WorkoutRankingsQuery(
    val input: WorkoutWhereUniqueInput,
) : Query<WorkoutRankingsData> {
    override fun id(): String = "a8c542108b245c9ddcb04cc6780653ad2df1acacb6f4a21ee970d8f34a726b8c"

    override fun name(): String = "workoutRankings"

    /**
     * The operation is named workoutRankings, but the root field it selects is workout.
     */
    override fun document(): String =
        "query workoutRankings(\$input: WorkoutWhereUniqueInput!) { workout(where: \$input) { leaderboard { rankings { aggregate { count } } } ranking { rank node { startedAt totalOutput } } } }"

    override fun adapter(): Adapter<WorkoutRankingsData> = WorkoutAdapter5.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("input")
        // The name input must match $input in the document, and the workoutWhereUniqueInputAdapter
        // encodes the value.
        ObjectAdapter.workoutWhereUniqueInputAdapter.obj(false).toJson(writer, customScalarAdapters, input)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
