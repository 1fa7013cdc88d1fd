package app.graphql

import app.adapters.ErrorSpec

/**
 * Top-level challenges result; ErrorSpec lets shared handling treat it as a response carrying
 * errors.
 */
data class ChallengesData2 (
    val challengesConnection: ChallengesConnection
): ErrorSpec
