package app.subscription

/** The membership's subscription service under the name that the annual upgrade's view model imports. */
typealias SubscriptionService = billing.SubscriptionService
