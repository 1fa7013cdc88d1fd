/*
 * Targeting rules for a promo: platforms, optional minimum app version, tags and segments.
 */
package app.promo

data class Personalization(
    val id: String,
    val platform: ArrayList<Platform>,
    val minAppVersion: String?,
    val tags: HashSet<Tag>,
    val segments: HashSet<Segment>,
)
