/*
 * Aliases that re-export the network package's GraphQL client and call types.
 */
package app.api

/** The app's GraphQL client and one query run on it, under the names the recommendations service imports them by. */
typealias ApiClient = network.ApiClient
typealias ApiCall<D> = network.ApiCall<D>
