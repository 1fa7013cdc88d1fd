/*
 * A promo card with image, deep link, priority and optional personalization targeting.
 */
package app.promo

data class PromoCard(
    val imageUrl: String?,
    val deepLinkUrl: String,
    val debugDescription: String,
    val priority: Int,
    val id: String,
    val identifier: String,
    val personalization: Personalization?,
)
