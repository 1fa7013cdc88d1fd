/*
 * Serializes and parses ChallengeWorkoutStackResults, whose single field is a list of
 * ChallengeWorkoutStackResult entries. Both directions build the same chain of c_2 wrappers around
 * ChallengeStackPointsAdapter, so that adapter handles each list element. The reader loop stores
 * the list, which is then cast back to the element type for the constructor.
 */
package ui

import app.graphql.ChallengeWorkoutStackResults
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2

object ChallengeWorkoutStackResultsAdapter : a_2<Any> {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as ChallengeWorkoutStackResults
        writer.z0("challengeWorkoutStackResults")
        // The read side repeats this exact wrapper chain, so a change here needs the matching
        // change in f.
        c_2.b(c_2.a(c_2.b(c_2.c(ChallengeStackPointsAdapter, false)))).b(
            writer,
            customScalarAdapters,
            v.challengeWorkoutStackResults,
        )
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var results: List<Any>? = null

        while (true) {
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> results = c_2.b(c_2.a(c_2.b(c_2.c(ChallengeStackPointsAdapter, false)))).f(reader, customScalarAdapters) as List<Any>?
                else -> {
                    break
                }
            }
        }

        // An absent key leaves results null, and that null is passed through rather than rejected.
        return ChallengeWorkoutStackResults(
            challengeWorkoutStackResults = results as List<app.graphql.ChallengeWorkoutStackResult?>?,
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "challengeWorkoutStackResults",
        )
}
