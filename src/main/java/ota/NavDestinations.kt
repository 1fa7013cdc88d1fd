/*
 * Holds the route pattern as a constant, with isError written as a placeholder.
 */
package ota

/** The nav graph's /otaBottomSheet?{isError} destination; no route object of the first commit describes it. */
object OtaDestination {
    const val route = "/otaBottomSheet?{isError}"
}
