package app.format

import android.content.res.Resources
import app.session.ComboLevel
import app.workout2.WorkoutType
import com.cynenix.android.R

/** Written new: the texts of a recommended workout's card, as the home builds them. */
object WorkoutFormatter {
    /** The level's name and the minutes ("Beginner · 30 min"); with [useRounds], the minutes alone. */
    fun formatSubtitle(resources: Resources, useRounds: Boolean, level: ComboLevel?, minutes: Int): String {
        val duration = minutes.toString() + " " + resources.getQuantityString(R.plurals.label_minutes_short, minutes)
        return if (level == null || useRounds) duration else level.name + " · " + duration
    }

    /** The card's tags: the given ones, then the workout's type and the extra tag when there are. */
    fun buildTags(tags: List<String>?, type: WorkoutType?, extra: String?): List<Any> =
        tags.orEmpty() + listOfNotNull(type?.key, extra)
}
