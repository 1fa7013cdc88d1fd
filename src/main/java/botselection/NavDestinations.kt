/*
 * Keeps the route pattern, a difficulty path argument and a botId query argument, as a
 * compile-time constant.
 */
package botselection

/** The nav graph's /botSelection/{difficulty}?botId={botId} destination; no route object of the first commit describes it. */
object BotSelectionDestination {
    const val route = "/botSelection/{difficulty}?botId={botId}"
}
