/*
 * Checks the two orderings the achievement comparator offers: earned records newest first with
 * unearned ones last, and leveled achievements ordered by when their current level was reached.
 */
package achievements

import android.app.Application
import app.workout2.AchievementBadge
import app.workout2.AchievementType
import app.workout2.BadgeType
import app.workout2.Level
import app.workout2.LeveledAchievement
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SortComparatorTest {
    /**
     * A punch badge in which only the id and the earned time vary.
     */
    private fun badge(id: String, earnedAt: LocalDateTime?) = AchievementBadge(
        id, id, "", BadgeType.PUNCH, "", "", 0.0, null, earnedAt, null, null, null
    )

    /**
     * Levels are built from pairs of id and time; current names the level whose time orders the
     * achievement.
     */
    private fun leveled(id: String, current: String?, vararg levels: Pair<String, LocalDateTime?>) = LeveledAchievement(
        id, 1, AchievementType.PUNCH, id, null, "", emptyList(), emptyList(), current,
        ArrayList(levels.map { Level(it.first, it.first, "", 0, it.second) }), null, false, false, false
    )

    @Test
    fun promotedRecordsComeNewestEarnedFirstWithUnearnedLast() {
        val old = badge("old", LocalDateTime(2024, 1, 1, 0, 0))
        val new = badge("new", LocalDateTime(2024, 6, 1, 0, 0))
        val never = badge("never", null)
        // The null earned time sorts after both dates even though it is given in the middle.
        val sorted = listOf(old, never, new).sortedWith(SortComparator.forUnearned())
        assertEquals(listOf("new", "old", "never"), sorted.map { it.id })
    }

    @Test
    fun leveledAchievementsSortByTheirCurrentLevelsTime() {
        val a = leveled("a", "a2", "a1" to LocalDateTime(2024, 9, 1, 0, 0), "a2" to LocalDateTime(2024, 2, 1, 0, 0))
        val b = leveled("b", "b1", "b1" to LocalDateTime(2024, 5, 1, 0, 0))
        val none = leveled("none", "missing", "n1" to LocalDateTime(2024, 12, 1, 0, 0))
        // Kind 1 sorts by the current level's time, newest first: b's level is later than a's
        // current level a2, so b leads, even though a's other level a1 is later still; none's
        // current names a level it lacks, so it goes last.
        val sorted = listOf(a, none, b).sortedWith(SortComparator(1))
        assertEquals(listOf("b", "a", "none"), sorted.map { it.id })
    }
}
