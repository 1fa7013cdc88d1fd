package app.workouts.mapping;

import goals.GoalMetric;

/**
 * Maps each GoalMetric ordinal to a dense case number from 1 to 27 for switch statements.
 */
public abstract class MetricOrdinalMap {
   public static final int[] $SwitchMap$goals$GoalMetric;

   static {
      // Sized by the current enum, so entries left unset stay 0, which no case number uses.
      int[] map = new int[GoalMetric.values().length];
      // Each entry is guarded separately; a constant that no longer exists throws
      // NoSuchFieldError, which is ignored so the other entries still load.
      try {
         // The case numbers follow the listing order, not the ordinals; for example DURATION maps
         // to 1 whatever its ordinal is.
         map[GoalMetric.DURATION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.OUTPUT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.STRIKES.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.ROUNDS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.WORKOUTS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.CALORIES.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.ACTIVE_DAYS.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.VS_PARTNER.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.VS_SELF.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.VS_LEADERBOARD.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.VS_BOT_EASY.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.VS_BOT_MEDIUM.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.VS_BOT_HARD.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.VS_BOT_BEAST.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.VS_BOT_ANY.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.END_WITH_ABS.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.BOXING_WORKOUTS.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.KICKBOXING_WORKOUTS.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.STRENGTH_WORKOUTS.ordinal()] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.CONDITIONING_WORKOUTS.ordinal()] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.CORE_WORKOUTS.ordinal()] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.STRETCHING_WORKOUTS.ordinal()] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.PUNCHES.ordinal()] = 23;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.KICKS.ordinal()] = 24;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.ALL_MODALITIES.ordinal()] = 25;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.WINS.ordinal()] = 26;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoalMetric.STACK.ordinal()] = 27;
      } catch (NoSuchFieldError e) {}
      // Published only once every entry is filled.
      $SwitchMap$goals$GoalMetric = map;
   }
}
