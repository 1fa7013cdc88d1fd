/*
 * Defines the challengeWorkoutStackResults GraphQL operation for a list of session ids. b()
 * returns the query text, which asks for challengeId and totalStackPoints per session. c() writes
 * the sessionIds variable, and a() returns a value built from ChallengeWorkoutStackResultsAdapter.
 * id() returns a fixed hash and name() returns the operation name.
 */
package app.graphql

import i.l0_2
import app.adapters.c_2
import app.adapters.j
import app.adapters.y_2
import app.json.f_2
import ui.ChallengeWorkoutStackResultsAdapter

data class ChallengeWorkoutStackResultsQuery(
    val sessionIds: List<String>,
) : y_2<ChallengeWorkoutStackResults> {
    override fun a(): l0_2<*> = c_2.c(ChallengeWorkoutStackResultsAdapter, false)
    override fun b(): String =
        "query challengeWorkoutStackResults(\$sessionIds: [ID!]!) { challengeWorkoutStackResults(sessionIds: \$sessionIds) { challengeId totalStackPoints } }"

    override fun c(writer: f_2, customScalarAdapters: j) {
        // The name written here must match $sessionIds in the query text from b().
        writer.z0("sessionIds")
        c_2.a(c_2.a).c(writer, customScalarAdapters, sessionIds)
    }

    /**
     * This hash stands for the query text, so it has to change together with b().
     */
    override fun id(): String = "9906172478e8c54f6abd20792d0c0a841d000e59bcaf8cb79f9ef301694859c3"
    override fun name(): String = "challengeWorkoutStackResults"
}
