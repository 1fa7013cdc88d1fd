package app.challenge2

/**
 * Shown only for community challenges; imageUrl is null when the profile lacks one.
 */
data class PersonalPoints(
    val label: String,
    val name: String,
    val imageUrl: String?
)
