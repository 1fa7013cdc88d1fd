/*
 * Declares one suspending upgrade keyed by the customer id; a success carries only Unit.
 */
package billing

/**
 * The membership's subscription service (RetrofitSubscriptionService implements it): moves the customer's
 * membership to the annual plan. A failed or refused upgrade is a failed Result.
 */
interface SubscriptionService {
    suspend fun upgradeToAnnual(customerId: String): Result<Unit>
}
