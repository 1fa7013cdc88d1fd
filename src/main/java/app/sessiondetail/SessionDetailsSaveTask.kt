/*
 * Suspend extensions that persist a workout rating from the view model's rating state.
 * sendWorkoutRating submits stars and review together with account, device, firmware and tracker
 * details, then marks the rating submitted and syncs after a pause. saveRatingDraft stores only
 * stars, review and ids as a pending rating. Both read the state when called, so later edits are
 * not included.
 */
package app.sessiondetail

import analytics.WorkoutRatedEvent
import android.os.Build
import arguments.SessionDetailsArgs
import kotlinx.coroutines.delay
import rating.PendingRating
import rating.RatingSubmission

internal suspend fun SessionDetailViewModel.sendWorkoutRating(sessionArgs: SessionDetailsArgs) {
    // Email and name are null when no account is present and are passed on as null.
    val email = accountManager.account.value?.email
    val id = sessionArgs.id
    val stars = ratingState.stars.value
    val review = ratingState.review.value
    val sessionIdText = sessionId.toString()
    val firmware = firmwareVersions
    val trackerConnected = trackerManager.isConnected()
    // For example, manufacturer "Acme" and model "X1" give "Acme X1".
    val device = "${Build.MANUFACTURER} ${Build.MODEL}"
    val name = accountManager.account.value?.name
    ratingRepository.submitRating(
        RatingSubmission(
            id,
            stars,
            review,
            sessionIdText,
            stackIds,
            email,
            firmware,
            device,
            name,
            trackerDisconnectsCount,
            trackerConnected
        )
    )
    analytics.track(WorkoutRatedEvent(sessionArgs.id))
    // If submitRating throws, this line and the sync below are skipped, so submitted stays false.
    ratingState.submitted.value = true
    // Waits three seconds before syncing, the same pause syncAfterDelay uses.
    delay(3000L)
    syncManager.sync()
}

internal suspend fun SessionDetailViewModel.saveRatingDraft(sessionArgs: SessionDetailsArgs) {
    val stars = ratingState.stars.value
    val id = sessionArgs.id
    val review = ratingState.review.value
    val sessionIdText = sessionId.toString()
    ratingRepository.saveRatings(listOf(PendingRating(review, stars, id, sessionIdText)))
}
