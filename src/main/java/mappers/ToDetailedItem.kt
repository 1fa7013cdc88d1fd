package mappers

import android.content.res.Resources
import app.screens.download.toDownloadCard
import app.session.Workout
import app.workout.state.TrainerCardState

/**
 * The workout list's card of a workout (app/ui/util/ViewUtils.kt's toDetailedItem, which stays out): the card that
 * the downloads list builds the same way.
 */
fun ToDetailedItem(workout: Workout, resources: Resources): TrainerCardState = workout.toDownloadCard(resources)
