/*
 * Holds a trainer's first and last name with an optional nickname, using the default toString.
 */
package app.graphql

data class Trainer(
    val firstName: String,
    val lastName: String,
    val nickname: String?
)
