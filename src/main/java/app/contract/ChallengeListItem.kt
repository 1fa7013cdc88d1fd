package app.contract

/** A challenge card of the active and upcoming lists; progress is shown for active challenges only. */
data class ChallengeListItem(
    val id: String,
    val title: String,
    val dateRange: String,
    val statusText: String,
    val description: String,
    val backgroundImageUrl: String,
    val badgeImageUrl: String,
    val progress: ChallengeProgressInfo?,
)

/** The badge progress of an active challenge: the share reached (0 to 1) and its texts. */
data class ChallengeProgressInfo(
    val progress: Float,
    val badgeEarnedText: String,
    val nextBadgeText: String,
    val nextBadgeName: String,
)

/** A finished challenge of the past list, with its earned badge and points. */
data class ChallengeSummaryItem(
    val id: String,
    val title: String,
    val statusText: String,
    val badgeEarnedText: String,
    val pointsEarnedText: String,
    val backgroundImageUrl: String,
    val badgeLabel: String,
)
