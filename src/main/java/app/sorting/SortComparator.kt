/*
 * Compares badges in descending order by one of two keys chosen by kind.
 */
package app.sorting

import app.model.badge.Badge

/**
 * Orders badges for the profile's highlights; [kind] 0 puts the most recently completed first,
 * any other kind the most advanced first (more times earned, then more progress).
 */
class SortComparator(private val kind: Int) : Comparator<Badge> {
    /**
     * For any other kind, a missing userBadge counts as 0 for both keys, and equal counts fall
     * through to progress.
     */
    override fun compare(a: Badge, b: Badge): Int = when (kind) {
        // The arguments are swapped to get descending order. Because compareValues treats null as
        // smallest, badges with no completion date go last.
        0 -> compareValues(b.userBadge?.lastCompleted, a.userBadge?.lastCompleted)
        else -> compareValuesBy(b, a, { it.userBadge?.badgeCount ?: 0 }, { it.userBadge?.progress ?: 0 })
    }
}
