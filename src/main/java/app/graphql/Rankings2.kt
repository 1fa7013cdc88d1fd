/*
 * Wraps a challenges aggregate; toString prints it under the label Rankings.
 */
package app.graphql

data class Rankings2(val aggregate: ChallengesAggregate) {
    override fun toString(): String = "Rankings(aggregate=$aggregate)"
}
