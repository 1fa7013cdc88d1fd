/*
 * Builds, once when the class loads, a lookup table indexed by WorkoutMetric ordinal. Switch code
 * uses it to branch on fixed case numbers that stay the same even if the enum's constants are
 * reordered. An ordinal with no entry keeps the array default of 0, which no listed constant is
 * given.
 */
package app.workouts.mapping;

import app.workout2.WorkoutMetric;

/**
 * Maps each WorkoutMetric ordinal to a dense case number from 1 to 27 for switch statements.
 */
public abstract class MetricOrdinalMap {
   /**
    * Read as table[metric.ordinal()], e.g. ROUNDS yields 4 whatever its position in the enum.
    */
   public static final int[] $SwitchMap$goals$GoalMetric;

   static {
      // The array is sized from the enum's current values, so every ordinal is a valid index.
      int[] map = new int[WorkoutMetric.values().length];
      // Each assignment has its own try, so a constant missing from the WorkoutMetric loaded at
      // run time throws NoSuchFieldError for that line alone and the remaining entries are still
      // filled.
      try {
         map[WorkoutMetric.DURATION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.OUTPUT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.STRIKES.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.ROUNDS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.WORKOUTS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.CALORIES.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.ACTIVE_DAYS.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.VS_PARTNER.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.VS_SELF.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.VS_LEADERBOARD.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.VS_BOT_EASY.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.VS_BOT_MEDIUM.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.VS_BOT_HARD.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.VS_BOT_BEAST.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.VS_BOT_ANY.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.END_WITH_ABS.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.BOXING_WORKOUTS.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.KICKBOXING_WORKOUTS.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.STRENGTH_WORKOUTS.ordinal()] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.CONDITIONING_WORKOUTS.ordinal()] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.CORE_WORKOUTS.ordinal()] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.STRETCHING_WORKOUTS.ordinal()] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.PUNCHES.ordinal()] = 23;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.KICKS.ordinal()] = 24;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.ALL_MODALITIES.ordinal()] = 25;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.WINS.ordinal()] = 26;
      } catch (NoSuchFieldError e) {}
      try {
         map[WorkoutMetric.STACK.ordinal()] = 27;
      } catch (NoSuchFieldError e) {}
      // The field is assigned only after every entry has been tried, so code that reads it sees
      // the whole table.
      $SwitchMap$goals$GoalMetric = map;
   }
}
