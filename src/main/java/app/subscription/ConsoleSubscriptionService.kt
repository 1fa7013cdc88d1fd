/*
 * Fetches a console's subscription over GraphQL by serial number and wraps it in a Result. Any
 * exception goes to error with the logger, and its return value becomes the result. This includes
 * the exception that !! raises when consoleSubscription is missing.
 */
package app.subscription

import app.graphql.ConsoleSubscriptionQuery
import app.logging.BreadcrumbLogger
import app.util.error
import app.workout2.Progress
import com.apollographql.apollo.ApolloClient

class ConsoleSubscriptionService(private val api: ApolloClient) {
    private val logger = BreadcrumbLogger("ConsoleSubscriptionService")

    suspend fun getSubscription(serialNumber: String): Result<ConsoleSubscription> {
        return try {
            logger.leaveMetaBreadcrumb(
                "ConsoleSubscription",
                "serialNumber",
                serialNumber
            )

            val response = api.query(ConsoleSubscriptionQuery(serialNumber)).execute()
            val data = response.data?.consoleSubscription!!
            Result.success(
                ConsoleSubscription(
                    data.entitled,
                    data.provisioned,
                    data.status?.let {
                        try {
                            // Uppercasing makes the match case-insensitive. An unknown or null
                            // status becomes Progress.NONE.
                            Progress.valueOf(it.uppercase())
                        } catch (_: Exception) {
                            Progress.NONE
                        }
                    } ?: Progress.NONE
                )
            )
        } catch (e: Exception) {
            error(logger, e)
        }
    }
}
