/*
 * Converts a ChallengeWorkoutStackResult to and from its two JSON fields, challengeId and
 * totalStackPoints, through the a_2 interface. The writer casts the untyped value and emits each
 * key before its value. The reader fills nullable locals in a loop keyed by RESPONSE_NAMES and
 * builds the result from whatever keys it found.
 */
package ui

import app.graphql.ChallengeWorkoutStackResult
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2

object ChallengeStackPointsAdapter : a_2<Any> {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as ChallengeWorkoutStackResult
        writer.z0("challengeId")
        c_2.f.b(writer, customScalarAdapters, v.challengeId)
        writer.z0("totalStackPoints")
        c_2.h.b(writer, customScalarAdapters, v.totalStackPoints)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var challengeId: String? = null
        var totalStackPoints: Int? = null

        while (true) {
            // Branches 0 and 1 assign the fields in the order RESPONSE_NAMES lists their keys, and
            // any other value breaks out of the loop.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> challengeId = c_2.f.f(reader, customScalarAdapters) as String?
                1 -> totalStackPoints = c_2.h.f(reader, customScalarAdapters) as Int?
                else ->
                    break
            }
        }

        // Neither field is checked here, so an absent key leaves that argument null.
        return ChallengeWorkoutStackResult(
            challengeId = challengeId,
            totalStackPoints = totalStackPoints,
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "challengeId",
            "totalStackPoints",
        )
}
