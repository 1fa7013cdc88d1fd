/*
 * Holds one achievement node with its type, title, description, progress, earned time, remaining
 * count, repeats and optional images, and its toString reports the schema name Node.
 */
package app.graphql

import api.enums.AchievementType

/**
 * earnedAt, remaining, identifier, value, image and emptyImage are nullable, while progress and
 * repeats are always present.
 */
data class Node2(
    val id: String,
    val identifier: Int?,
    val type: AchievementType,
    val title: String,
    val value: String?,
    val description: String,
    val progress: Double,
    val earnedAt: String?,
    val remaining: Int?,
    val repeats: Int,
    val image: Image?,
    val emptyImage: EmptyImage2?
) {
    // Reports the schema type name rather than the Kotlin class name.
    override fun toString(): String =
        "Node(id=$id, identifier=$identifier, type=$type, title=$title, value=$value, " +
            "description=$description, progress=$progress, earnedAt=$earnedAt, remaining=$remaining, " +
            "repeats=$repeats, image=$image, emptyImage=$emptyImage)"
}
