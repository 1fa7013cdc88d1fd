/*
 * Kinds of workout metric: totals, versus-opponent outcomes and per-style workout counts. The
 * constants carry no data, so their name and ordinal are their only identity, and inserting a
 * constant shifts the ordinals after it.
 */
package app.workout2;

public enum WorkoutMetric {
   DURATION,
   OUTPUT,
   STRIKES,
   ROUNDS,
   WORKOUTS,
   CALORIES,
   ACTIVE_DAYS,
   VS_PARTNER,
   VS_SELF,
   VS_LEADERBOARD,
   VS_BOT_EASY,
   VS_BOT_MEDIUM,
   VS_BOT_HARD,
   VS_BOT_BEAST,
   VS_BOT_ANY,
   END_WITH_ABS,
   BOXING_WORKOUTS,
   KICKBOXING_WORKOUTS,
   STRENGTH_WORKOUTS,
   CONDITIONING_WORKOUTS,
   CORE_WORKOUTS,
   STRETCHING_WORKOUTS,
   PUNCHES,
   KICKS,
   ALL_MODALITIES,
   WINS,
   STACK;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
