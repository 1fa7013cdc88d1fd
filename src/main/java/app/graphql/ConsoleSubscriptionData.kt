/*
 * Wraps the non-null consoleSubscription result as Query.Data, the type that
 * ConsoleSubscriptionQuery's adapter produces, and toString prints it as Data.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

data class ConsoleSubscriptionData(
    val consoleSubscription: ConsoleSubscription,
) : Query.Data {
    override fun toString(): String = "Data(consoleSubscription=$consoleSubscription)"
}
