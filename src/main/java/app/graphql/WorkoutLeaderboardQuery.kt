/*
 * Describes the workoutLeaderboard query. serializeVariables writes where, first and after in the
 * order the document declares them. The server answers with one page of the workout's rankings,
 * and adapter() reads it into WorkoutLeaderboardData, whose workout holds the leaderboard. Each
 * page carries its edges, the aggregate count and pageInfo, and pageInfo's hasNextPage tells
 * whether another page follows.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.ObjectAdapter
import api.enums.WorkoutWhereUniqueInput
import ui.WorkoutLeaderboardDataAdapter

/**
 * One page of a workout's leaderboard: first entries after the given position, each with its
 * rank, output and user, and the total count.
 */
data class WorkoutLeaderboardQuery(
    val where: WorkoutWhereUniqueInput,
    val first: Int,
    val after: Int,
) : Query<WorkoutLeaderboardData> {
    override fun adapter(): Adapter<WorkoutLeaderboardData> = WorkoutLeaderboardDataAdapter.obj(false)

    /**
     * Changing this selection changes both the hash in id() and the fields that
     * WorkoutLeaderboardDataAdapter has to read.
     */
    override fun document(): String =
        "query workoutLeaderboard(\$where: WorkoutWhereUniqueInput!, \$first: Int!, \$after: Int!) { workout(where: \$where) { leaderboard { rankings(first: \$first, after: \$after) { edges { rank node { id totalOutput userProfile { id username gender pictures { large medium small } } } } aggregate { count } pageInfo { startCursor endCursor hasNextPage } } } } }"

    /**
     * All three variables are required, so each is always written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("where")
        // where is written as an input object by ObjectAdapter's workoutWhereUniqueInputAdapter.
        ObjectAdapter.workoutWhereUniqueInputAdapter.obj(false).toJson(writer, customScalarAdapters, where)
        writer.name("first")
        // Both counts are written as they are, with no check, so zero or negative values go to the
        // server unchanged. For example, first 10 with after 20 sends exactly 10 and 20.
        IntAdapter.toJson(writer, customScalarAdapters, first)
        writer.name("after")
        IntAdapter.toJson(writer, customScalarAdapters, after)
    }

    /**
     * The SHA-256 of document(), as for the other operations.
     */
    override fun id(): String = "e1aaf77a4e2daae80d4bc1c6e07e9619a8461f5589899a90fc8814da34a7a77f"

    override fun name(): String = "workoutLeaderboard"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
