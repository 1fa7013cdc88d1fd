/*
 * Pairs a GraphQL __typename string with the ChallengeResult fragment data.
 */
package app.graphql

import api.fragments.ChallengeResult

data class CommunityResult(
    val __typename: String,
    val apolloChallengeResult: ChallengeResult
)
