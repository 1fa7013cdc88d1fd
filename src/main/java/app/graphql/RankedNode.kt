/*
 * Pairs a ranked entry's id and total output with its user profile. toString labels it Node.
 */
package app.graphql

data class RankedNode(
    val id: String,
    val totalOutput: Double,
    val userProfile: UserProfile4
) {
    override fun toString(): String {
        return "Node(id=$id, totalOutput=$totalOutput, userProfile=$userProfile)"
    }
}
