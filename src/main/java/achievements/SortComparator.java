/*
 * A single Comparator whose variant, fixed at construction, decides what is compared. Variants 0
 * to 5 cast both arguments to a domain type and compare a timestamp, passing the second argument's
 * value first so that the order is newest first. Every other variant orders Android views by Z.
 * compareValues ranks null below any value, so in the timestamp variants elements without a
 * timestamp sort last. If a list holds a different type than the variant expects, the cast throws
 * ClassCastException.
 */
package achievements;

import android.view.View;

import java.util.Comparator;
import java.util.Iterator;

import androidx.core.view.ViewCompat;

import app.model.badge.Badge;
import app.workout2.AchievementBadge;
import app.workout2.Level;
import app.workout2.LeveledAchievement;

import kotlin.comparisons.ComparisonsKt;
import kotlinx.datetime.LocalDateTime;

public final class SortComparator implements Comparator {
   /**
    * Chooses the branch in compare: 0 to 5 are timestamp orders, and any other value falls through
    * to ordering by view depth.
    */
   public final int variant;

   public SortComparator(int variant) {
      this.variant = variant;
   }

   /**
    * The order AchievementProvider picks a promoted record by: badges by earnedAt, newest first.
    */
   public static SortComparator forUnearned() {
      return new SortComparator(0);
   }

   @Override
   public final int compare(Object first, Object second) {
      int variant = this.variant;
      // Never reassigned, so it is the null fallback timestamp for the first argument when no
      // level matches.
      LocalDateTime noEarnedAt = null;
      switch (variant) {
         case 0:
            // The arguments are swapped to get descending order: if first earned at 10:00 and
            // second at 09:00, compareValues(09:00, 10:00) is negative, so first sorts before
            // second.
            return ComparisonsKt.compareValues(((AchievementBadge) second).getEarnedAt(), ((AchievementBadge) first).getEarnedAt());
         case 1:
            {
               // Variants 1, 2 and 3 run identical code: for each achievement, find the level
               // whose id equals getHighestEarnedBadgeLevelId, then compare those levels'
               // earnedAt, newest first.
               LeveledAchievement secondAchievement = (LeveledAchievement) second;
               Iterator iterator = secondAchievement.getLevels().iterator();
               Object candidate;
               // Linear scan that stops at the first matching level; if the list is empty or
               // nothing matches, candidate ends as null and the earnedAt used is null.
               do {
                  if (!iterator.hasNext()) {
                     candidate = null;
                     break;
                  }
                  candidate = iterator.next();
               } while (!((Level) candidate).getId().equals(secondAchievement.getHighestEarnedBadgeLevelId()));
               Level secondLevel = (Level) candidate;
               LocalDateTime secondEarnedAt = secondLevel != null ? secondLevel.getEarnedAt() : null;
               LeveledAchievement firstAchievement = (LeveledAchievement) first;
               Iterator firstIterator = firstAchievement.getLevels().iterator();
               Object firstCandidate;
               do {
                  if (!firstIterator.hasNext()) {
                     firstCandidate = null;
                     break;
                  }
                  firstCandidate = firstIterator.next();
               } while (!((Level) firstCandidate).getId().equals(firstAchievement.getHighestEarnedBadgeLevelId()));
               Level firstLevel = (Level) firstCandidate;
               // An achievement with no matching level gets a null timestamp, which ranks lowest,
               // so it sorts after every achievement that has one.
               return ComparisonsKt.compareValues(secondEarnedAt, firstLevel != null ? firstLevel.getEarnedAt() : noEarnedAt);
            }
         case 2:
            {
               // Same level lookup and ordering as variant 1.
               LeveledAchievement secondAchievement = (LeveledAchievement) second;
               Iterator iterator = secondAchievement.getLevels().iterator();
               Object candidate;
               do {
                  if (!iterator.hasNext()) {
                     candidate = null;
                     break;
                  }
                  candidate = iterator.next();
               } while (!((Level) candidate).getId().equals(secondAchievement.getHighestEarnedBadgeLevelId()));
               Level secondLevel = (Level) candidate;
               LocalDateTime secondEarnedAt = secondLevel != null ? secondLevel.getEarnedAt() : null;
               LeveledAchievement firstAchievement = (LeveledAchievement) first;
               Iterator firstIterator = firstAchievement.getLevels().iterator();
               Object firstCandidate;
               do {
                  if (!firstIterator.hasNext()) {
                     firstCandidate = null;
                     break;
                  }
                  firstCandidate = firstIterator.next();
               } while (!((Level) firstCandidate).getId().equals(firstAchievement.getHighestEarnedBadgeLevelId()));
               Level firstLevel = (Level) firstCandidate;
               return ComparisonsKt.compareValues(secondEarnedAt, firstLevel != null ? firstLevel.getEarnedAt() : noEarnedAt);
            }
         case 3:
            {
               // Same level lookup and ordering as variant 1.
               LeveledAchievement secondAchievement = (LeveledAchievement) second;
               Iterator iterator = secondAchievement.getLevels().iterator();
               Object candidate;
               do {
                  if (!iterator.hasNext()) {
                     candidate = null;
                     break;
                  }
                  candidate = iterator.next();
               } while (!((Level) candidate).getId().equals(secondAchievement.getHighestEarnedBadgeLevelId()));
               Level secondLevel = (Level) candidate;
               LocalDateTime secondEarnedAt = secondLevel != null ? secondLevel.getEarnedAt() : null;
               LeveledAchievement firstAchievement = (LeveledAchievement) first;
               Iterator firstIterator = firstAchievement.getLevels().iterator();
               Object firstCandidate;
               do {
                  if (!firstIterator.hasNext()) {
                     firstCandidate = null;
                     break;
                  }
                  firstCandidate = firstIterator.next();
               } while (!((Level) firstCandidate).getId().equals(firstAchievement.getHighestEarnedBadgeLevelId()));
               Level firstLevel = (Level) firstCandidate;
               return ComparisonsKt.compareValues(secondEarnedAt, firstLevel != null ? firstLevel.getEarnedAt() : noEarnedAt);
            }
         case 4:
            // Orders AchievementEntry records by timestamp, newest first.
            return ComparisonsKt.compareValues(((AchievementEntry) second).timestamp, ((AchievementEntry) first).timestamp);
         case 5:
            // Orders Badge records by updatedAt, newest first.
            return ComparisonsKt.compareValues(((Badge) second).getUpdatedAt(), ((Badge) first).getUpdatedAt());
         default:
            {
               View view = (View) first;
               View otherView = (View) second;
               // Any other variant orders views by their Z (elevation plus translation).
               float depth = ViewCompat.getZ(view);
               float otherDepth = ViewCompat.getZ(otherView);
               // Larger value sorts first
               return depth > otherDepth ? -1 : depth < otherDepth ? 1 : 0;
            }
      }
   }
}
