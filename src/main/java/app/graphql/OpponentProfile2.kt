/*
 * Holds only an opponent profile id, printed labelled OpponentProfile.
 */
package app.graphql

data class OpponentProfile2(
     val id: String
) {
    override fun toString(): String {
        return "OpponentProfile(id=$id)"
    }
}
