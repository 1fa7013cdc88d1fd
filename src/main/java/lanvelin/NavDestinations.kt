/*
 * The screenIndex segment of this route is the value DrillInfoCompanion reads as its step index.
 */
package lanvelin

/** The nav graph's /lanveLinInstructions/{screenIndex} destination; no route object of the first commit describes it. */
object LanveLinInstructionsDestination {
    const val route = "/lanveLinInstructions/{screenIndex}"
}
