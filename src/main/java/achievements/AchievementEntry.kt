package achievements

import kotlinx.datetime.LocalDateTime

/**
 * An achievement with the time it was reached; SortComparator variant 4 lists these newest first.
 */
class AchievementEntry(@JvmField val timestamp: LocalDateTime?)
