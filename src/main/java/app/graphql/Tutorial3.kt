/*
 * Couples a __typename string with the ApolloTutorial fragment data it carries.
 */
package app.graphql

import api.fragments.ApolloTutorial

data class Tutorial3 (
  val __typename: String,
  val apolloTutorial: ApolloTutorial
)
