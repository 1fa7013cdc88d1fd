/*
 * Fetches promo cards through a GraphQL query and maps them with Defaults.defaultScope, after
 * logging a breadcrumb. Any exception goes to HashHelper.logError, including the one raised when
 * promoCards is null. Its return value becomes the result, so the function returns Any.
 */
package app.coroutines

import app.api.ApiCall
import app.api.ApiClient
import app.graphql.PromoCardsQuery
import app.logging.BreadcrumbLogger
import app.ui.helpers.HashHelper

class PromoCardsService(val api: ApiClient) {

    val logger = BreadcrumbLogger("PromoCardsService")

    suspend fun getPromoCards(): Any {

        return run {
            try {
                logger.breadcrumb("getPromoCards", emptyMap())

                val response = ApiCall(
                    api,
                    PromoCardsQuery()
                ).execute()

                Defaults.defaultScope.map(response.data?.promoCards!!)
            } catch (exception: Exception) {
                HashHelper.logError(logger, exception, exception)
            }
        }
    }
}
