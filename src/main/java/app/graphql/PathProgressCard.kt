/*
 * Holds one path's progress card: its images, its progress value, the last completed session and
 * the next recommended content. It also keeps the card's texts, its priority, an optional hidden
 * flag and a list of program types.
 */
package app.graphql

data class PathProgressCard(
    val id: String,
    val identifier: Int,
    val legacyId: String?,
    val title: String,
    val heroImage: HeroImage2,
    val cardImage: CardImage,
    val progress: Double,
    val lastCompletedSession: DateValue?,
    val nextRecommendedContent: NextRecommendedContent?,
    val cardTitle: String,
    val cardSubtitle: String,
    val cardDetailText: String,
    val cardPriority: Int,
    val hidden: Boolean?,
    val programType: ArrayList<*>,
) {
    /**
     * The label printed is OnPath instead of the class name, and all fifteen properties follow in
     * the order they are declared.
     */
    override fun toString(): String =
        "OnPath(id=$id, identifier=$identifier, legacyId=$legacyId, title=$title, heroImage=$heroImage, " +
            "cardImage=$cardImage, progress=$progress, lastCompletedSession=$lastCompletedSession, " +
            "nextRecommendedContent=$nextRecommendedContent, cardTitle=$cardTitle, cardSubtitle=$cardSubtitle, " +
            "cardDetailText=$cardDetailText, cardPriority=$cardPriority, hidden=$hidden, programType=$programType)"
}
