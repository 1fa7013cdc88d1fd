/*
 * Holds only the route pattern; {params} is its one path argument.
 */
package partnerdetected

/** The nav graph's /partnerDetectedBottomSheet/{params} destination; no route object of the first commit describes it. */
object PartnerDetectedDestination {
    const val route = "/partnerDetectedBottomSheet/{params}"
}
