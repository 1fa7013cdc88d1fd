/*
 * Pairs console icons with a docked flag as one value-compared UI state.
 */
package app.workout2

data class ConsoleTrackerUIState(
   val icons: ConsoleIcons,
   val isDocked: Boolean,
)
