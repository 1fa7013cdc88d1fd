/*
 * Holds the optOutProgram result fields; either date may be null.
 */
package app.graphql

data class OptOutProgram(
    val isOptedIn: Boolean,
    val optInDate: String?,
    val optOutDate: String?,
    val programId: String,
)
