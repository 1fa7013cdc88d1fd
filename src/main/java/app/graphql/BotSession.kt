/*
 * Holds a bot id, an integer session id and an optional drillData string.
 */
package app.graphql

data class BotSession(
     val botId: String,
     val id: Int,
     val drillData: String?
)
