/*
 * Trainer record with numeric identifier, first and last names, and optional nickname.
 */
package api.fragments

data class Trainer(
    val identifier: Int,
    val firstName: String,
    val lastName: String,
    val nickname: String?,
)
