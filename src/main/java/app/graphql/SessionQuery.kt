/*
 * Defines the Apollo query that fetches one session by id, together with opponent, bot, guest and
 * user-profile details. Apollo writes the single id variable through serializeVariables, sends the
 * document under the identifier from id(), and decodes the response with SessionAdapter3 into
 * SessionData.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import ui.SessionAdapter3

data class SessionQuery(
    val id: String
) : Query<SessionData> {

    /**
     * This is qualified with the companion's name because the id constructor property shadows it
     * here. A plain id would return the session id variable instead of the operation identifier.
     */
    override fun id(): String {
        return SessionQuery.id
    }

    override fun name(): String {
        return "session"
    }

    override fun document(): String {
        return document
    }

    override fun adapter(): Adapter<SessionData> {
        // Passing false builds the object adapter without buffering, so fields are read in stream
        // order.
        return SessionAdapter3.obj(false)
    }

    /**
     * Only the id variable is written. The document declares it ID!, so it is always present.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }


    /**
     * The root field is named data on type Query and carries no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        // This is the identifier returned by id(). It sits next to the document text, so an edit
        // to one should be matched in the other.
        val id = "7be16c3a7ea75173bbe61ec85d91c023c6ee7d63923e13888f5ee88939f8feb6"
        // The dollar signs are escaped so that Kotlin does not interpolate them. This selection
        // set is what SessionAdapter3 has to read.
        val document =
            "query session(\$id: ID!) { session(id: \$id) { id workoutId startedAt drillData strikeCount punchCount kickCount strikeOutput punchOutput kickOutput averageSpeed completedRounds totalCalories progress duration isCompleted opponentSession { id startedAt drillData strikeCount punchCount kickCount strikeOutput punchOutput kickOutput averageSpeed completedRounds totalCalories duration opponentProfile { id username pictures { large medium small } gender } opponentType botDifficulty } opponentBotSession { botId } guestSession { drillData strikeCount punchCount kickCount strikeOutput punchOutput kickOutput averageSpeed } collectionId userProfile { id username pictures { large medium small } gender } } }"
    }
}
