/*
 * Holds the route pattern of one destination, whose single path argument is params.
 */
package acceptpartner

/** The nav graph's /acceptFenroTraBottomSheet/{params} destination; no route object of the first commit describes it. */
object AcceptFenroTraDestination {
    const val route = "/acceptFenroTraBottomSheet/{params}"
}
