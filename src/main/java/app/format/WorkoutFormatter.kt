/*
 * Builds the texts of a recommended workout's card from resources and the workout's level, length,
 * type and tags.
 */
package app.format

import android.content.res.Resources
import app.session.ComboLevel
import app.workout2.WorkoutType
import com.cynenix.android.R

/** Written new: the texts of a recommended workout's card, as the home builds them. */
object WorkoutFormatter {
    /** The level's name and the minutes ("Beginner · 30 min") of the workout's [seconds], as its details show them; with [useRounds], the minutes alone. */
    fun formatSubtitle(resources: Resources, useRounds: Boolean, level: ComboLevel?, seconds: Int): String {
        // Seconds are truncated to whole minutes, so 1799 gives 29, and the plural form follows
        // that number.
        val minutes = seconds / 60
        val duration = minutes.toString() + " " + resources.getQuantityString(R.plurals.label_minutes_short, minutes)
        // With no level, or when rounds are used, the subtitle shows only the duration.
        return if (level == null || useRounds) duration else level.name + " · " + duration
    }

    /** The card's tags: the given ones, then the workout's type and the extra tag when there are. */
    fun buildTags(tags: List<String>?, type: WorkoutType?, extra: String?): List<Any> =
        tags.orEmpty() + listOfNotNull(type?.key, extra)
}
