package app.graphql

/**
 * The consoleSubscription object of the consoleSubscription query; status is the raw server string.
 */
data class ConsoleSubscription(
    val entitled: Boolean,
    val provisioned: Boolean,
    val status: String?,
)
