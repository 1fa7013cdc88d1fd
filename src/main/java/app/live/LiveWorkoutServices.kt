/*
 * Gathers small services the live workout uses. Audio focus parts are built lazily. The profile
 * loader answers only for the signed-in user. The analytics sender flattens each workout event
 * into one JSON-backed event. The navigation wrapper's navigation and controller both point back
 * at itself, so the chained call ends in close.
 */
package app.live

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import app.filter.NavigationManager
import app.repository.UserRepository
import app.workout2.WorkoutAnalyticsEvent
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import com.cynenix.base.model.user.UserProfile
import org.json.JSONObject

/** The music app's audio focus, asked for when the user's own music plays with the workout's video. */
class AudioFocusManager(context: Context) {
    class Focus(context: Context) {
        /**
         * Held as Lazy objects, not delegated properties: the system service is looked up on the
         * first .value, not when Focus is built.
         */
        val audioManager = lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
        val focusRequest = lazy {
            // Transient focus that lets the current holder duck, so its audio may keep playing at
            // a lower volume while ours plays.
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                .build()
        }
    }

    /**
     * Built with the manager, but its two parts stay unbuilt until they are first read.
     */
    val focus = Focus(context)
}

/** The live workout's music settings: the radio (the component's Feed.fm player). */
typealias MusicSettings = app.radio.feed.FeedRadioPlayer

/** Loads a player's profile (name and picture) for the player cards: the signed-in user's, through the user repository. */
class ProfileLoader(private val users: UserRepository) {
    suspend fun load(userId: Int, onLoaded: (UserProfile) -> Unit) {
        // A failed load ends the call silently, and onLoaded is never called.
        val profile = users.getUserProfileLite().getOrNull() ?: return
        // Only the signed-in user's own id gets a callback: asking for 42 while signed in as 7
        // returns without calling onLoaded.
        if (profile.id == userId) onLoaded(profile)
    }
}

/** Sends the live workout's analytics events (each as a "Workout Action" event with its fields). */
class DrillTriggerManager(private val tracker: AnalyticsTracker) {
    /**
     * Every action goes out under the same event name; which action it was travels in the action
     * field.
     */
    fun track(event: WorkoutAnalyticsEvent) = tracker.track(object : AnalyticsEvent {
        override fun getName() = "Workout Action"
        override fun toJson() = JSONObject().apply {
            // Enums go in by constant name. A null value given to JSONObject.put removes that key,
            // so a null field such as generation is left out of the event.
            put("workoutId", event.workoutId); put("collectionId", event.collectionId); put("action", event.action.name)
            put("isWarmup", event.isWarmup); put("isCooldown", event.isCooldown)
            put("currentRoundNumber", event.currentRoundNumber); put("totalRoundNumber", event.totalRoundNumber)
            put("musicType", event.musicType.name); put("radioStation", event.radioStation); put("workoutType", event.workoutType)
            put("workoutSessionId", event.workoutSessionId); put("punchCount", event.punchCount); put("error", event.error)
            put("errorCode", event.errorCode); put("generation", event.generation?.name); put("hrmConnected", event.hrmConnected)
            put("vsType", event.vsType); put("isDemoMode", event.isDemoMode)
        }
    })
}

/** The live workout's way out: [navigation]'s controller closes the workout's screen. */
class SessionCoordinator(private val navigationManager: NavigationManager) {
    /**
     * Both return this, so navigation.controller.close(...) resolves to this object's close.
     */
    val navigation get() = this
    val controller get() = this

    /**
     * The listener, which may be null, goes straight to goBack.
     */
    fun close(action: app.filter.LifecycleListener?) = navigationManager.goBack(action)
}
