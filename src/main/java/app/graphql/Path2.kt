/*
 * Holds one path's full detail: descriptions, content ids and completed content ids, progress,
 * badge and hero images, chapters, stats and an optional next recommendation. Both id lists may
 * contain null entries. longDescription, nextRecommendedContent and hidden are nullable.
 */
package app.graphql

import java.util.ArrayList

data class Path2(
    val id: String,
    val identifier: Int,
    val title: String,
    val name: String,
    val shortDescription: String,
    val longDescription: String?,
    val contentIds: List<String?>,
    val completedContentIds: List<String?>,
    val progress: Double,
    val badgeImage: BadgeImage,
    val heroImage : HeroImage,
    val chapters: List<Chapter>,
    val stats : Stats,
    val nextRecommendedContent: NextRecommendedContent3?,
    val hidden: Boolean?
) {
    /**
     * Prints every constructor field in declaration order under the name Path, using each nested
     * object's own toString.
     */
    override fun toString(): String {
        return "Path(id=$id, identifier=$identifier, title=$title, name=$name, shortDescription=$shortDescription, longDescription=$longDescription, contentIds=$contentIds, completedContentIds=$completedContentIds, progress=$progress, badgeImage=$badgeImage, heroImage=$heroImage, chapters=$chapters, stats=$stats, nextRecommendedContent=$nextRecommendedContent, hidden=$hidden)"
    }
}
