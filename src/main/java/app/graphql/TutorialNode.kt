/*
 * Pairs a GraphQL type name with its ApolloTutorial fragment data. toString prints the type name
 * as __typename.
 */
package app.graphql

import api.fragments.ApolloTutorial

data class TutorialNode(
    val typename: String,
    val apolloTutorial: ApolloTutorial
) {
    override fun toString(): String {
        return "Node(__typename=$typename, apolloTutorial=$apolloTutorial)"
    }
}
