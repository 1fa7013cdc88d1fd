/*
 * Pairs an optional bot difficulty with an optional session; either may be null.
 */
package app.graphql

import app.workout2.BotDifficulty

data class VsSession(
    val difficulty: BotDifficulty?,
    val session: Session2?
)
