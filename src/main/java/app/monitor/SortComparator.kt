/*
 * Compares two values whose type is fixed by kind, casting both arguments to that type, so a
 * mismatched value throws ClassCastException. Most kinds hand one field to compareValues, which
 * places null before any value. Cases that pass b before a reverse this and sort descending, with
 * nulls last. Kinds 17 and 28 chain several tie-breaking rules, and any kind not listed compares
 * QName local parts.
 */
package app.monitor

import android.view.View
import catalog.CatalogEntry
import catalog.CatalogItem
import catalog.ScoredItem
import com.cynenix.base.model.Challenge
import com.cynenix.base.model.WorkoutTrainer
import history.HistoryEntry
import indexed.IndexedItem
import javax.xml.namespace.QName
import keys.KeyedItem
import kotlinx.coroutines.flow.StateFlow
import listing.ListingState
import names.fullName
import prefetch.PrefetchTask
import progress.ProgressItem
import ranked.RankedItem
import ratings.RatedItem
import schedule.ScheduledItem
import sessions.SessionItem
import weights.WeightedItem

/** Orders items of several types; [kind] selects the type and the sort key. */
class SortComparator(private val kind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> compareValues((a as Pair<*, *>).first as Float?, (b as Pair<*, *>).first as Float?)
            1 -> compareValues((a as IndexedItem).index, (b as IndexedItem).index)
            2 -> compareValues((a as RankedItem).rank, (b as RankedItem).rank)
            // Kinds 3 and 4 both use the elements' own natural ordering.
            3 -> (a as Comparable<Any>).compareTo(b as Comparable<Any>)
            4 -> (a as Comparable<Any>).compareTo(b as Comparable<Any>)
            5 -> compareValues((a as Challenge).endDate, (b as Challenge).endDate)
            6 -> compareValues((a as Challenge).startDate, (b as Challenge).startDate)
            // Swapped arguments put the latest endDate first and missing end dates last.
            7 -> compareValues((b as Challenge).endDate, (a as Challenge).endDate)
            8 -> compareValues((a as CatalogItem).position, (b as CatalogItem).position)
            9 -> compareValues((a as CatalogEntry).item.info.order, (b as CatalogEntry).item.info.order)
            // Newest badge date first; badges without a date go last.
            10 -> compareValues((b as Challenge.Badge).date, (a as Challenge.Badge).date)
            // Compares the value each flow holds at the moment compare is called.
            11 -> compareValues(
                ((a as StateFlow<*>).value as ListingState).sortKey(),
                ((b as StateFlow<*>).value as ListingState).sortKey()
            )
            12 -> compareValues((a as HistoryEntry).sortKey, (b as HistoryEntry).sortKey)
            13 -> {
                // Swapped order puts the latest schedule time first, and a missing schedule or
                // time sorts last; for example, times 10 and null order as 10 then null.
                val time = (b as ScheduledItem).schedule?.time
                compareValues(time, (a as ScheduledItem).schedule?.time)
            }
            // Highest rating first.
            14 -> compareValues((b as RatedItem).rating, (a as RatedItem).rating)
            15 -> compareValues((a as Pair<*, *>).first as Int?, (b as Pair<*, *>).first as Int?)
            16 -> (a as WeightedItem).weight - (b as WeightedItem).weight
            17 -> {
                val left = a as PrefetchTask
                val right = b as PrefetchTask
                val view = left.view
                // Order is: tasks with a view, then immediate tasks, then higher viewVelocity,
                // then smaller distanceToItem. Example: with equal view presence and immediacy,
                // left velocity 5 and right 3 give velocityDiff -2, so left sorts first.
                if ((view == null) != (right.view == null)) {
                    // Tasks without a view go last.
                    if (view == null) 1 else -1
                } else if (left.immediate != right.immediate) {
                    if (!left.immediate) 1 else -1
                } else {
                    val velocityDiff = right.viewVelocity - left.viewVelocity
                    if (velocityDiff != 0) velocityDiff else left.distanceToItem - right.distanceToItem
                }
            }
            18 -> compareValues((a as KeyedItem).key, (b as KeyedItem).key)
            // Descending key.
            19 -> compareValues((b as KeyedItem).key, (a as KeyedItem).key)
            // Kinds 20 to 24 all sort SessionItem by ascending sortKey.
            20 -> compareValues((a as SessionItem).sortKey, (b as SessionItem).sortKey)
            21 -> compareValues((a as SessionItem).sortKey, (b as SessionItem).sortKey)
            22 -> compareValues((a as SessionItem).sortKey, (b as SessionItem).sortKey)
            23 -> compareValues((a as SessionItem).sortKey, (b as SessionItem).sortKey)
            24 -> compareValues((a as SessionItem).sortKey, (b as SessionItem).sortKey)
            // Highest score first.
            25 -> compareValues((b as ScoredItem).score, (a as ScoredItem).score)
            // Orders views from top to bottom by their top coordinate.
            26 -> (a as View).top - (b as View).top
            27 -> {
                val trainer = a as WorkoutTrainer
                // Trainers are sorted by the string fullName returns for all four name fields.
                val name = fullName(trainer.firstName, trainer.lastName, trainer.nickname, trainer.title)
                val otherTrainer = b as WorkoutTrainer
                compareValues(
                    name,
                    fullName(otherTrainer.firstName, otherTrainer.lastName, otherTrainer.nickname, otherTrainer.title)
                )
            }
            28 -> {
                val left = a as ProgressItem
                val right = b as ProgressItem
                // Unlocked items come before locked ones, then unfinished items (no completedAt)
                // before finished ones.
                if (!left.isLocked && right.isLocked) return -1
                if (left.isLocked && !right.isLocked) return 1
                val leftCompletedAt = left.completedAt
                val rightCompletedAt = right.completedAt
                if (leftCompletedAt == null && rightCompletedAt != null) return -1
                if (leftCompletedAt != null && rightCompletedAt == null) return 1
                val leftStartedAt = left.startedAt
                val rightStartedAt = right.startedAt
                // Next, the most recent startedAt comes first, with a missing startedAt last;
                // updatedAt then breaks ties the same way.
                if (leftStartedAt != null && (rightStartedAt == null || leftStartedAt > rightStartedAt)) return -1
                if (rightStartedAt != null && (leftStartedAt == null || rightStartedAt > leftStartedAt)) return 1
                val leftUpdatedAt = left.updatedAt
                val rightUpdatedAt = right.updatedAt
                if (leftUpdatedAt != null && (rightUpdatedAt == null || leftUpdatedAt > rightUpdatedAt)) return -1
                if (rightUpdatedAt != null && (leftUpdatedAt == null || rightUpdatedAt > leftUpdatedAt)) return 1
                // Next, lower progress comes first, and among equal progress featured items come
                // first.
                if (left.progress > right.progress) return 1
                if (right.progress > left.progress) return -1
                if (left.isFeatured && !right.isFeatured) return -1
                // Reached only after the left-featured, right-plain case has returned, so this
                // yields 1 just when right alone is featured.
                if (left.isFeatured || !right.isFeatured) 0 else 1
            }
            else -> compareValues((a as QName).localPart, (b as QName).localPart)
        }
    }
}
