/*
 * Supplier that computes one fact about a LeveledAchievement, chosen by the variant fixed at
 * construction. Each call reads the achievement's levels, totalPoints, completedContentIds or
 * completedContents afresh, so results follow the current data rather than a snapshot.
 */
package app.workout2;

import java.util.Iterator;
import java.util.List;

public final class SessionRoundLookup implements qx.a_2 {
   public final int variant;
   public final LeveledAchievement achievement;

   public SessionRoundLookup(LeveledAchievement achievement, int variant) {
      this.variant = variant;
      this.achievement = achievement;
   }

   // Variant 0 finds the highest earned level, 1 the level in progress, the rest the progress ratio.
   @Override
   public final Object invoke() {
      LeveledAchievement achievement;
      Iterator iterator;
      Level level;
      switch(this.variant) {
      case 0:
         achievement = this.achievement;
         iterator = achievement.levels.iterator();

         // Linear scan in list order that returns the first level whose id equals
         // highestEarnedBadgeLevelId. It returns null when none matches or the list is empty.
         // Level ids must be non-null.
         do {
            if(!iterator.hasNext()) {
               level = null;
               break;
            }

            level = (Level)iterator.next();
         } while(!level.id.equals(achievement.highestEarnedBadgeLevelId));

         return level;
      case 1:
         achievement = this.achievement;
         Integer points = achievement.totalPoints;
         iterator = achievement.levels.iterator();
         // Without totalPoints, progress is the count of completed content ids divided by each
         // level's requirement.
         if(points == null) {
            while(iterator.hasNext()) {
               level = (Level)iterator.next();
               // Float division. For example, 3 ids over requirement 5 gives 0.6, so that level is
               // returned. A zero requirement gives Infinity or NaN, which fails the test and
               // skips the level.
               float progress = (float)((List)achievement.completedContentIds).size() / level.requirement;
               if(progress > 0.0F && progress < 1.0F) {
                  return level;
               }
            }

            return null;
         }

         int total = points.intValue();
         // Zero points returns null at once, because every ratio would be 0.
         if(total != 0) {
            while(iterator.hasNext()) {
               level = (Level)iterator.next();
               float progress = (float)total / level.requirement;
               // The bounds are strict, so a fully reached level with ratio 1 is passed over. For
               // example, 10 points with requirements 5, 10 and 20 give 2.0, 1.0 and 0.5, and the
               // third level is returned.
               if(progress > 0.0F && progress < 1.0F) {
                  return level;
               }
            }
         }

         return null;
      default:
         LeveledAchievement current = this.achievement;
         // The Level read from completedContents supplies the denominator, and a null value yields
         // a ratio of 0.
         Level currentLevel = (Level)current.completedContents.getValue();
         float ratio;
         if(currentLevel != null) {
            int requirement = currentLevel.requirement;
            Integer totalPoints = current.totalPoints;
            int count;
            if(totalPoints != null) {
               count = totalPoints.intValue();
            } else {
               count = ((List)current.completedContentIds).size();
            }

            // Points take priority over the content-id count. For example, 3 of 4 gives 0.75. The
            // ratio can exceed 1 and is not clamped.
            ratio = (float)count / (float)requirement;
         } else {
            ratio = 0.0F;
         }

         return ratio;
      }
   }
}
