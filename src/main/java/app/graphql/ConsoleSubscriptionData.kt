package app.graphql

import app.adapters.ErrorSpec

/**
 * Response data wrapper; toString prints "Data(...)" instead of the class name.
 */
data class ConsoleSubscriptionData(
    val consoleSubscription: ConsoleSubscription,
) : ErrorSpec {
    override fun toString(): String = "Data(consoleSubscription=$consoleSubscription)"
}
