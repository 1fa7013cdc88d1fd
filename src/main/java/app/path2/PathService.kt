/*
 * Fetches a single path by id through the API and wraps the outcome in a Result. The publication
 * stage depends on the current environment. Any failure other than cancellation is logged and
 * returned as a failure.
 */
package app.path2

import app.adapters.Present
import app.api.client.ApiCall
import app.api.client.ApiClient
import api.enums.PathWhereUniqueInput
import app.api.enums.PublicationState
import app.flags.Environment
import app.environment.EnvironmentProvider
import app.graphql.PathQuery
import app.logging.BreadcrumbLogger
import kotlin.coroutines.cancellation.CancellationException

/**
 * Retrieves paths from the API.
 */
class PathServiceImpl(
    val apiClient: ApiClient,
    val environmentProvider: EnvironmentProvider
) {
    private val logger = BreadcrumbLogger("PathService")

    suspend fun getPath(id: String) = try {
        logger.d("getPath", "id", id)
        // Published content in production, staging content everywhere else
        val publicationState =
            if (environmentProvider.environment == Environment.PROD) PublicationState.PUBLISHED else PublicationState.STAGING

        // Create query object with where condition (path id) and publication state
        val query = PathQuery(
            filter = PathWhereUniqueInput(id = Present(id)),
            stage = publicationState
        )

        val call = ApiCall(apiClient, query)
        val result = call()
        // If data or path is null, the !! throws, and the generic catch below turns that into a
        // failure result.
        Result.success(pathMapper.map(result.data?.path!!))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it still propagates instead of becoming a failure result.
        throw e
    } catch (e: Exception) {
        logger.e(e)
        Result.failure(e)
    }

}
