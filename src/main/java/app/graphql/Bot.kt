/*
 * Holds one bot's names, texts, enabled and locked flags, difficulty level, and optional primary
 * and alternate avatars and images.
 */
package app.graphql

data class Bot(
    val id: String,
    val name: String,
    val nameAlt: String?,
    val description: String?,
    val biography: String?,
    val enabled: Boolean,
    val locked: Boolean?,
    val difficultyLevel: Int,
    val avatar: Avatar?,
    val image: Image5?,
    val avatarAlt: AvatarAlt?,
    val imageAlt: ImageAlt?,
)
