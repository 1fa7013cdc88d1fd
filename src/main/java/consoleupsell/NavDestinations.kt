/*
 * A bare route string, with no arguments or placeholders.
 */
package consoleupsell

/** The nav graph's /consoleUpsell destination; no route object of the first commit describes it. */
object ConsoleUpsellDestination {
    const val route = "/consoleUpsell"
}
