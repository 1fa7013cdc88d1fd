/*
 * Holds the route string that the nav graph registers for kickboxing trackers.
 */
package kickboxing

/** The nav graph's /kickboxingTrackers destination; no route object of the first commit describes it. */
object KickboxingTrackersDestination {
    const val route = "/kickboxingTrackers"
}
