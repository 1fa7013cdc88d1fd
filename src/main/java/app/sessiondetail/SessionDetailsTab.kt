/*
 * Declares the fixed tab set of the session details screen, with each tab carrying the resource id
 * of its label.
 */
package app.sessiondetail

import com.cynenix.android.R

/**
 * The session details screen's tabs, in the order sessionDetailsContent keys them by ordinal:
 * output, strikes breakdown, stats overview, rating; each with its label's string resource.
 */
enum class SessionDetailsTab(val label: Int) {
    OUTPUT(R.string.label_output), STRIKES(R.string.label_strikes), STATS(R.string.label_stats), RATING(R.string.label_rating)
}
