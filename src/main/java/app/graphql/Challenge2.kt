/*
 * Carries one challenge record: identity, type, text, start and end values, optional badge, rules,
 * two images, optional user and community results, and an optional highest earned badge level id.
 */
package app.graphql

import api.enums.ChallengeType

data class Challenge2(
    val id: String,
    val identifier: String,
    val type: ChallengeType,
    val title: String,
    val description: String,
    val startDate: Any,
    val endDate: Any,
    val badge: Badge2?,
    val rules: ArrayList<Any>,
    val badgeMarketingImage: BadgeMarketingImage,
    val image: Image4,
    val userResult: UserResult?,
    val communityResult: CommunityResult?,
    val highestEarnedBadgeLevelId: String?
) {
    /**
     * Replaces the generated string form so output is labelled "Challenge" instead of the class
     * name; fields appear in constructor order, and nullable ones print as null.
     */
    override fun toString(): String =
        "Challenge(id=$id, identifier=$identifier, type=$type, title=$title, description=$description, " +
            "startDate=$startDate, endDate=$endDate, badge=$badge, rules=$rules, " +
            "badgeMarketingImage=$badgeMarketingImage, image=$image, userResult=$userResult, " +
            "communityResult=$communityResult, highestEarnedBadgeLevelId=$highestEarnedBadgeLevelId)"
}
