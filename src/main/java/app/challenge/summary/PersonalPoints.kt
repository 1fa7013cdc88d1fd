/*
 * Points label, user name and optional avatar URL for the current user.
 */
package app.challenge.summary

data class PersonalPoints(
    val label: String,
    val name: String,
    val imageUrl: String?
)
