/*
 * A bare route string with no arguments.
 */
package coursefilter

/** The nav graph's /courseFilterBottomSheet destination; no route object of the first commit describes it. */
object CourseFilterDestination {
    const val route = "/courseFilterBottomSheet"
}
