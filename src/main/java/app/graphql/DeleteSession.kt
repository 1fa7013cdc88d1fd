/*
 * Holds the id of a session as returned by the deleteSession mutation.
 */
package app.graphql

data class DeleteSession(
    val id: String,
)
