/*
 * Holds the title, id and optional level, type, image and trainer of recommended content.
 */
package app.graphql

data class NextRecommendedContent2(
    val title: String,
    val id: String,
    val comboLevel: String?,
    val type: String?,
    val imageUrl: String?,
    val trainerName: String?,
) {
    /**
     * The label printed is NextRecommendedContent, not the class name.
     */
    override fun toString(): String =
        "NextRecommendedContent(title=$title, id=$id, comboLevel=$comboLevel, type=$type, imageUrl=$imageUrl, trainerName=$trainerName)"
}
