/*
 * Extends FenriTorViewModel with three coroutines. loadStack fetches CORE workouts with isLoading
 * raised during the request, then checks the first workout not liked. collectEvents hands an
 * EventCollector to the navigation manager. syncStackFromState maps the current title and workouts
 * into a FenroTraStack and saves it under the stack id.
 */
package app.fenritor

import app.events.EventCollector
import app.sync.FenroTraMapper
import app.workouts.WorkoutQuery
import app.workout2.WorkoutType
import com.cynenix.remote.common.message.fenrotra.FenroTraStack

internal suspend fun FenriTorViewModel.loadStack() {
    isLoading.value = true
    val response = workoutsService.fetchWorkouts(WorkoutQuery(groups = vr.z_2.X(WorkoutType.CORE)))
    val loaded = response.getOrNull()?.workouts
    // isLoading is cleared before the empty check, so it drops even when the fetch fails or
    // returns nothing.
    isLoading.value = false
    if (loaded.isNullOrEmpty()) return
    // When every workout is liked, bx.p_2.b1(loaded) supplies the choice.
    val firstNotLiked = loaded.firstOrNull { !it.isLiked } ?: bx.p_2.b1(loaded)
    setWorkoutChecked(firstNotLiked)
}

internal suspend fun FenriTorViewModel.collectEvents() {
    navigationManager.collectEvents(EventCollector(28, this))
}

internal suspend fun FenriTorViewModel.syncStackFromState() {
    // Nothing is saved when stackState holds null.
    val stackId = stackState.value as Int? ?: return
    val stackWorkouts = workouts.value
    val stackTitle = title.value
    val stack: FenroTraStack = FenroTraMapper.toFenroTraStack(stackTitle, stackWorkouts)
    saveStack(stackId, stack)
}
