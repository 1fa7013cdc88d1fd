/*
 * Holds a session id with an optional OpponentProfile2, and toString labels it OpponentSession.
 */
package app.graphql

data class OpponentSession3(
     val id: String,
     val opponentProfile: OpponentProfile2?
) {
    override fun toString(): String {
        return "OpponentSession(id=$id, opponentProfile=$opponentProfile)"
    }
}
