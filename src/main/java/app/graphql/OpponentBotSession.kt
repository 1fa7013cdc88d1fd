/*
 * Identifies an opponent bot session by the bot's id.
 */
package app.graphql

data class OpponentBotSession(
    val botId: String,
)
