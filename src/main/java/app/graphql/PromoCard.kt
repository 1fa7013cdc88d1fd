/*
 * Holds one promo card: id, optional background image and personalization, deep link, description
 * and priority.
 */
package app.graphql

data class PromoCard(
    val id: String,
    val backgroundImage: BackgroundImage?,
    val personalization: Personalization?,
    val deepLinkUrl: String,
    val debugDescription: String,
    val priority: Int
)
