/*
 * Turns a Workout into the summary row the workout lists show, building its badge, subtitle and
 * tags from the workout's fields and string resources. The row implements ListItem, so the shared
 * lists and cards accept it.
 */
package app.workouts

import android.content.res.Resources
import app.home.marketing.isSouthpaw
import app.home.marketing.southpawTagModel
import app.network3.ScreenUtils
import app.session.Workout
import app.ui.common.toLevelInfo
import app.workout.state.Badge
import app.workout.state.ListItem
import app.workout.state.WorkoutLabelState
import app.workout2.WorkoutType
import com.cynenix.android.R
import util.DateTimeUtil

/**
 * A workout as a list row: its id, duration or rounds badge, title, trainer-and-date line, tags and type.
 */
data class WorkoutSummaryItem(
    val workoutId: Int,
    val time: Badge,
    val title: String,
    val subtitle: String,
    val tags: List<WorkoutLabelState>,
    val type: WorkoutType,
) : ListItem

/**
 * The row of a workout, built as app/ui/util/ViewUtils.kt's toSummaryItem builds it (that file stays out): the
 * minutes or rounds badge without its unit, "with trainer, long date", at most three tags (level, kickboxing type,
 * southpaw stance), and BOXING for a workout of no type.
 */
fun Workout.toSummaryItem(resources: Resources): WorkoutSummaryItem {
    val time = ScreenUtils.formatDuration(resources, false, true, rounds, duration)
    val date = releaseDate?.let { DateTimeUtil.formatMediumDate(it) } ?: ""
    // No trainer gives the bare date, which may be empty. No date gives the trainer-only string.
    // Having both gives the long combined string.
    val subtitle = when {
        trainerName.isEmpty() -> date
        date.isEmpty() -> resources.getString(R.string.label_workout_trainer, trainerName)
        else -> resources.getString(R.string.label_workout_trainer_plus_date_long, trainerName, date)
    }
    // listOfNotNull drops each missing tag, so an orthodox boxing workout without a level ends
    // with an empty list.
    val tags = listOfNotNull(
        level?.toLevelInfo(),
        type?.takeIf { ScreenUtils.isKickboxing(it) }?.let { ScreenUtils.workoutTagFor(it) },
        stance?.takeIf { it.isSouthpaw() }?.southpawTagModel(),
    ).take(3)
    // A null type falls back to BOXING because the row's type cannot be null.
    return WorkoutSummaryItem(identifier, time, title, subtitle, tags, type ?: WorkoutType.BOXING)
}
