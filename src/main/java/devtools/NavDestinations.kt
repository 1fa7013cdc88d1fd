/*
 * A bare route string with no arguments.
 */
package devtools

/** The nav graph's /devTools destination; no route object of the first commit describes it. */
object DevToolsDestination {
    const val route = "/devTools"
}
