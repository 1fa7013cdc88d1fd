/*
 * Holds a content id and title; toString labels it NextRecommendedContent.
 */
package app.graphql

data class NextRecommendedContent4(
    val id: String,
    val title: String
) {
    override fun toString(): String = "NextRecommendedContent(id=$id, title=$title)"
}
