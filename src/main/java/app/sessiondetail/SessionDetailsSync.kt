/*
 * Load and sync plumbing for the session details. The repository fetches a session through
 * FederationSessionService and, on success, emits it on SessionDetailsSource.sessions.
 * SessionSyncManager wraps each refresh's Result as an event. SessionDetailsCollector reacts to
 * either flow: it moves the view model's loadState to READY, or for sync events it reloads the
 * details or records the error. SessionRatingRepository maps rating models to WorkoutService's
 * request types, and the small extensions adapt the tracker, logging and profile APIs.
 */
package app.sessiondetail

import app.adapters2.PunchTrackingRating
import app.adapters2.WorkoutRating
import app.adapters2.WorkoutService
import app.ble.callbacks.TrackerManager
import app.federation.FederationSessionService
import app.logging.BreadcrumbLogger
import com.cynenix.base.model.UserSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.profile5.UserProfileRepository
import com.cynenix.base.model.user.UserProfile
import rating.PendingRating
import rating.RatingSubmission

// Written new: what the session details' load and save tasks (SessionDetailsLoadTask.kt, SessionDetailsSaveTask.kt)
// run on, which stands nowhere under these names; the view model holds them (see its last members).

/** Where the details' refresh stands: loading, the refreshed session in, or done (the refresh failed). */
enum class SessionDetailsLoadState { LOADING, READY, DONE }

/** The sessions refreshed from the backend (`sessionSource.sessions`). */
class SessionDetailsSource {
    /**
     * With no replay, a session emitted while nobody collects is dropped. The one-slot buffer lets
     * emit return without waiting on a slow collector while the slot is free.
     */
    val sessions = MutableSharedFlow<UserSession>(extraBufferCapacity = 1)
}

/** Refreshes a session from the backend and hands it to the source. */
class SessionDetailsRepository(private val service: FederationSessionService, private val source: SessionDetailsSource) {
    /**
     * runCatching turns a throw from getSession into a failed Result, and only a success is
     * emitted to the source, so collectors of sessions never see failures.
     */
    suspend fun refreshSession(sessionId: Int): Result<UserSession> =
        runCatching { service.getSession(sessionId) }.onSuccess { source.sessions.emit(it) }
}

/** Syncs the session with the backend once its rating has changed; each sync's result is an event. */
class SessionSyncManager(private val repository: SessionDetailsRepository, private val sessionId: Int) {
    /**
     * Carries each sync's Result, success or failure alike, with the same one-slot buffer as the
     * source.
     */
    val events = MutableSharedFlow<Result<UserSession>>(extraBufferCapacity = 1)
    /**
     * Holds the latest sync failure, where null means none is recorded; calling setError(null)
     * clears it.
     */
    val error = MutableStateFlow<Throwable?>(null)

    fun setError(error: Throwable?) {
        this.error.value = error
    }

    suspend fun sync() {
        // A sync always emits: a failed refresh becomes a failure event rather than a throw out of
        // sync.
        events.emit(repository.refreshSession(sessionId))
    }
}

/** Kind 0 takes the refreshed sessions (the details are current), kind 1 the sync events (a synced session reloads the details). */
class SessionDetailsCollector(private val viewModel: SessionDetailViewModel, private val kind: Int) : FlowCollector<Any?> {
    /**
     * The value is untyped because one collector class serves two flows, and kind picks how the
     * value is read.
     */
    override suspend fun emit(value: Any?) {
        // Any kind other than 0 casts the value to Result, so that kind must only collect the sync
        // events. A success calls loadSessionDetails, and a failure is stored through setError.
        when (kind) {
            // Kind 0 ignores the value itself: any emitted session just marks the load READY.
            0 -> viewModel.loadState.value = SessionDetailsLoadState.READY
            else -> (value as Result<*>).onSuccess { viewModel.loadSessionDetails() }.onFailure { viewModel.syncManager.setError(it) }
        }
    }
}

/** The ratings' backend: a pending rating as the workout's rating, a submission as the punch trackers' rating. */
class SessionRatingRepository(private val workouts: WorkoutService, private val appVersion: String) {
    /**
     * Maps each pending rating to a WorkoutRating, passing stars first, then workoutId, review and
     * sessionId, and saves them all in one call. An empty list still makes that call with an empty
     * batch.
     */
    suspend fun saveRatings(ratings: List<PendingRating>) =
        workouts.saveRatings(ratings.map { WorkoutRating(it.stars, it.workoutId, it.review, it.sessionId) })

    /**
     * Fields the submission does not carry are sent as null: one positional argument,
     * consoleAppVersion and gen2. appVersion comes from the constructor, not from the submission.
     */
    suspend fun submitRating(rating: RatingSubmission) = workouts.savePunchTrackingRating(
        PunchTrackingRating(
            rating.workoutId, rating.stars, rating.review, rating.sessionId, rating.firmwareVersions, null,
            appVersion = appVersion, deviceModel = rating.device, consoleAppVersion = null,
            trackerDisconnects = rating.trackerDisconnectsCount, gen2 = null,
        ),
    )
}

/** Whether a punch tracker is in the adapter's list. */
internal fun TrackerManager.isConnected(): Boolean = adapterState.value.isNotEmpty()

/**
 * Forwards the throwable unchanged to reportException.
 */
internal fun BreadcrumbLogger.logError(error: Throwable) = reportException(error)

/** The signed-in account (`accountManager.account`): its e-mail and name go with the trackers' rating. */
internal val UserProfileRepository.account: StateFlow<UserProfile?> get() = profileState
/**
 * Uses firstName when it is set; when firstName is null, userName stands in.
 */
internal val UserProfile.name: String get() = firstName ?: userName
