/*
 * Pairs a __typename with the ApolloTutorial fragment data for a tutorial.
 */
package app.graphql

import api.fragments.ApolloTutorial

data class Tutorial(
    val __typename: String,
    val apolloTutorial: ApolloTutorial,
)
