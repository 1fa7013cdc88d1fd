/*
 * Fetches recommendations by running an ApiCall for a RecommendationsQuery and mapping the
 * response's recommendations with RecommendationMapping.mapper; any exception goes to
 * HashHelper.logFailure, whose return value becomes the result.
 */
package app.recommend

import app.adapters.ApiResponse
import app.api.ApiCall
import app.api.ApiClient
import app.graphql.RecommendationsData
import app.graphql.RecommendationsQuery
import app.logging.BreadcrumbLogger
import app.ui.helpers.HashHelper

class RecommendationService(
    val client: ApiClient,
) {
    val logger = BreadcrumbLogger("RecommendationService")

    suspend fun fetchRecommendations(): Any? {
        return try {
            logger.breadcrumb("getRecommendations", emptyMap())
            val query = RecommendationsQuery()
            val result = ApiCall(client, query).execute()
            val data = (result as ApiResponse).data as RecommendationsData?
            val fragments = data?.recommendations
            // A null data or null recommendations list throws here, as does a failed cast above,
            // so these cases also end in the catch block.
            RecommendationMapping.mapper.transform(fragments!!)
        } catch (e: Exception) {
            HashHelper.logFailure(logger, e, e)
        }
    }
}
