package subscription

/** The membership's subscription service under the name that ServiceProvider imports. */
typealias SubscriptionService = billing.SubscriptionService
