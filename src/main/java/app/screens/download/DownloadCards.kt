package app.screens.download

import android.content.res.Resources
import app.home.marketing.isSouthpaw
import app.home.marketing.southpawTagModel
import app.network3.ScreenUtils
import app.session.Workout
import app.ui.common.toLevelInfo
import app.workout.state.TrainerCardState
import com.cynenix.android.R
import java.time.LocalDate
import util.DateTimeUtil

/**
 * The downloads list's card of a workout, built as app/ui/util/ViewUtils.kt's toDetailedItem
 * builds it (that file is not brought in yet; when it is, the callers go back to it): the length
 * badge, the duration title, trainer and release date, level/type/stance tags, and the recent
 * flag for a release within the last 30 days.
 */
fun Workout.toDownloadCard(res: Resources): TrainerCardState {
    val time = ScreenUtils.formatDuration(res, true, false, rounds, duration)
    // Video-only workouts show the title alone; the others put the duration (hours from 60
    // minutes on) before it.
    val durationValue = if (duration >= 60) duration / 60 else duration
    val durationTitle =
        if (isVideoOnly) title else res.getString(R.string.value_workout_duration, durationValue.toString()) + " " + title
    val date = releaseDate?.let { DateTimeUtil.formatDateOrToday(it, true, res) } ?: ""
    val byLine = when {
        trainerName.isEmpty() -> date
        date.isEmpty() -> trainerName
        else -> res.getString(R.string.label_two_strings_bullet_separated, trainerName, date)
    }
    val tags = listOfNotNull(
        level?.toLevelInfo(),
        type?.takeIf { ScreenUtils.isKickboxing(it) }?.let { ScreenUtils.workoutTagFor(it) },
        stance?.takeIf { it.isSouthpaw() }?.southpawTagModel(),
    ).take(3)
    val timeLabel =
        if (isVideoOnly) duration.toString() + " " + res.getQuantityString(R.plurals.label_minutes_short, duration) else null
    val isRecent = releaseDate?.isAfter(LocalDate.now().minusDays(30L)) ?: false
    return TrainerCardState(
        identifier,
        time,
        durationTitle,
        byLine,
        description,
        tags,
        isCompleted,
        isBookmarked == true,
        !requireTrackers,
        type,
        isRecent,
        timeLabel,
        getSubtitle(),
        trainerName,
        duration,
        rounds ?: 0,
        isVideoOnly,
    )
}
