/*
 * Subscription record: id, customerId, accountId and status are required, while plan,
 * hasOwnership, activationCode and createdAt may be null.
 */
package api.fragments

import api.enums.SubscriptionPlan

data class Subscription(val id: String, val customerId: String, val accountId : String, val status: String, val plan: SubscriptionPlan?, val hasOwnership: Boolean?, val activationCode: String?, val createdAt: String?)
