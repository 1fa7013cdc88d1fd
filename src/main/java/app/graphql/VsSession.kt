package app.graphql

import api.enums.BotDifficulty

/**
 * Both difficulty and session may be absent.
 */
data class VsSession(
    val difficulty: BotDifficulty?,
    val session: Session2?
)
