package app.graphql

import com.apollographql.apollo.api.Mutation

/**
 * Response data of the linkSubscription mutation.
 */
data class LinkSubscriptionData(
    val linkSubscription: LinkSubscription?,
) : Mutation.Data
