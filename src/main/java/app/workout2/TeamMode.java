/*
 * Two team modes, SOLO and COMMUNITY, with an entries list built from values().
 */
package app.workout2;

public enum TeamMode {
   SOLO,
   COMMUNITY;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
