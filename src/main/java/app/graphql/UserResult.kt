/*
 * Pairs __typename with the ChallengeResult data selected under a challenge result.
 */
package app.graphql

import api.fragments.ChallengeResult

data class UserResult(
    val __typename: String,
    val apolloChallengeResult: ChallengeResult
)
