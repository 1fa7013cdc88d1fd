/*
 * Builds a program's summary line from optional weeks, skill level and minutes, and leaves out any
 * part that is absent.
 */
package app.format

import android.content.res.Resources
import com.cynenix.android.R

/** Formats a program's summary line for its cards: weeks, skill level and minutes a day. */
object FieldFilter {
    /** Joins the parts that are known with " • ", e.g. "4 weeks • Beginner • 20-30 min". */
    fun formatProgramDetails(weeks: Int?, skillLevel: String?, minutesMin: Int?, minutesMax: Int?, resources: Resources): String {
        // Two different bounds give a range, while equal bounds or a single bound give one figure.
        // For example, 20 and 30 give the range, and 20 and 20 or 20 and null give 20.
        val minutes = when {
            minutesMin != null && minutesMax != null && minutesMin != minutesMax ->
                resources.getString(R.string.label_program_minutes_range, minutesMin, minutesMax)
            minutesMin != null || minutesMax != null -> resources.getString(R.string.label_program_minutes, minutesMin ?: minutesMax)
            else -> null
        }
        val weeksText = weeks?.let { resources.getString(R.string.label_program_weeks, it) }
        // A blank skill level counts as absent, and with no parts at all the result is an empty
        // string.
        return listOfNotNull(weeksText, skillLevel?.takeIf { it.isNotBlank() }, minutes).joinToString(" • ")
    }
}
