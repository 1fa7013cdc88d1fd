/*
 * Derives rank text lazily from a profile and an optional invite; each value is computed on first
 * read and then cached.
 */
package app.compose3

import app.session.PartnerInvite
import com.cynenix.base.model.user.UserProfile

data class RankInfoUiState(
    val user: UserProfile,
    val rankings: PartnerInvite?
) {
    val rankLabel: String by lazy {
        val userRank = user.getRank()
        if (userRank != null) {
            val wildcard = userRank.getWildcardString()
            // An initialRank wins; otherwise substringBefore keeps the whole wildcard when it has
            // no '%'.
            return@lazy user.initialRank
                ?: "#${rankings?.rank} ${wildcard.substringBefore('%')}"
        }
        user.rank.orEmpty()
    }

    val rankPercentile: String by lazy {
        if (user.getRank() == null) return@lazy ""
        user.rankPercentile.orEmpty()
    }
}
