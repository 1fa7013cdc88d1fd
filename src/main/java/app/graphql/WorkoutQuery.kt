/*
 * Defines the Apollo query that fetches one workout through a unique-input filter. The response
 * includes trainer, equipment, comparison sessions, leaderboard and ranking data.
 * serializeVariables writes three variables in this order: input, botId, withBotSession.
 * WorkoutQueryAdapter decodes the response into WorkoutQueryData.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.ObjectAdapter
import api.enums.WorkoutWhereUniqueInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import ui.WorkoutQueryAdapter

data class WorkoutQuery(
    val input: WorkoutWhereUniqueInput,
    val botId: String,
    val withBotSession: Boolean
) : Query<WorkoutQueryData> {

    override fun id(): String {
        // The class has no id property of its own, so this resolves to the companion's id.
        return id
    }

    override fun name(): String {
        return "workout"
    }

    override fun document(): String {
        return document
    }

    override fun adapter(): Adapter<WorkoutQueryData> {
        // Passing false builds the object adapter without buffering.
        return WorkoutQueryAdapter.obj(false)
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        // The input is an object rather than a scalar, so it is written through its own object
        // adapter. It is nested as a JSON object under the key input.
        ObjectAdapter.workoutWhereUniqueInputAdapter.obj(false).toJson(writer, customScalarAdapters, input)
        writer.name("botId")
        // botId is always sent because the document declares it String!, even when withBotSession
        // is false.
        StringAdapter.toJson(writer, customScalarAdapters, botId)
        writer.name("withBotSession")
        // When this is false, the @include directive drops botSession from the response entirely.
        BooleanAdapter.toJson(writer, customScalarAdapters, withBotSession)
    }


    /**
     * The root field is named data on type Query and carries no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        // This is the identifier returned by id(). It is kept beside the document text, so a
        // change to one should be matched in the other.
        val id = "d393d084de8f7da094851cc6168b6af46983dc9ab3bc20ac3b40ca1aa71bf2dd"
        // The variable names and types here must match what serializeVariables writes. The
        // @include on botSession makes the response shape depend on withBotSession.
        val document =
            "query workout(\$input: WorkoutWhereUniqueInput!, \$botId: String!, \$withBotSession: Boolean!) { workout(where: \$input) { id identifier title description duration trainer { identifier nickname } signedVideoURL programming releaseDate isCompleted isBookmarked numberOfRounds type trackers comboLevel stance equipment { id name filterTag icon { url } } image { url } bestSelfSession { id userProfile { id } } averageSession { id userProfile { id } } leaderboard { rankings { aggregate { count } } } ranking { rank node { startedAt totalOutput } } vsSession { difficulty session { id userProfile { id } } } botSession(botId: \$botId) @include(if: \$withBotSession) { botId id drillData } } }"
    }
}
