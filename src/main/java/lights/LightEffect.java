/*
 * Fixed set of sixteen named light effects: static, dimmed, blinking and pulsing whites, red and
 * blue combinations, and named animations for punch to start, the two players and trackers.
 */
package lights;

import kotlin.enums.EnumEntries;


public enum LightEffect {
   STATIC_WHITE,
   DIMMED_WHITE,
   BLINKING_WHITE,
   PULSING_WHITE,
   TRIPLE_PULSE_WHITE,
   STATIC_RED,
   STATIC_BLUE,
   STATIC_RED_WHITE,
   STATIC_RED_BLUE,
   ROTATING_RED_BLUE,
   PICK_UP_TRACKERS,
   PUNCH_TO_START_INTRO,
   PLAYER_1_ANIMATION,
   PLAYER_2_ANIMATION,
   PUNCH_TO_START_EXIT,
   RETURN_TRACKERS;

   /**
    * Built once from values(), so Kotlin callers get an unmodifiable list of entries in
    * declaration order.
    */
   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   LightEffect() {
   }
}
