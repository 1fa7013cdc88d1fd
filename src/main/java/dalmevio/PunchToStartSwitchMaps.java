/*
 * Lookup tables from enum ordinals to small case numbers, so switches over PunchToStartType and
 * PunchToStartHint are keyed to fixed case numbers rather than to ordinals. Each array is sized to
 * its enum's values() and filled once in the static initializer; any entry left unassigned stays
 * 0.
 */
package dalmevio;

import punch.PunchToStartType;

public abstract class PunchToStartSwitchMaps {
   public static final int[] $SwitchMap$punchtostart$PunchToStartType;
   public static final int[] $SwitchMap$dalmevio$PunchToStartHint;

   static {
      int[] typeMap = new int[PunchToStartType.values().length];
      try {
         // Each assignment has its own try, so a constant missing at run time only leaves its slot
         // at 0 instead of failing class initialization.
         typeMap[PunchToStartType.PICK_UP_TRACKERS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         // The numbers follow the collector's cases, not declaration order: TUTORIAL is 3 while
         // PLAYER_SETUP is 2.
         typeMap[PunchToStartType.TUTORIAL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[PunchToStartType.TUTORIAL_2.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[PunchToStartType.PLAYER_SETUP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[PunchToStartType.COMPLETE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[PunchToStartType.CLOSED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$punchtostart$PunchToStartType = typeMap;
      int[] hintMap = new int[PunchToStartHint.values().length];
      try {
         // Numbers PICK_UP_TRACKERS through THROW_ONE_TWO as 1 to 4.
         hintMap[PunchToStartHint.PICK_UP_TRACKERS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         hintMap[PunchToStartHint.PUT_ON_WRAPS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         hintMap[PunchToStartHint.HOW_TO_PUNCH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         hintMap[PunchToStartHint.THROW_ONE_TWO.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$dalmevio$PunchToStartHint = hintMap;
   }
}
