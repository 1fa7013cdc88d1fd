/*
 * Small holders that the summary's view model hands to its step sequence and teardown. Clearing
 * the session through either CurrentLiveSession method writes the global SessionHolder.current.
 * The other wrappers forward to the sound setting, radio player, lights and audio player, while
 * the data classes and panels hold what the summary shows.
 */
package app.summary

import achievements.LiveAchievementState
import achievements.LiveAchievementsState
import achievements.NextAchievementState
import app.console3.LedModeController
import app.live.LiveWorkoutActions
import app.model.LiveSession
import app.playback.state.RadioPlayer
import app.radio.feed.FeedRadioPlayer
import app.session.SessionHolder
import fm.feed.android.playersdk.FeedAudioPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lights.LightEffect

// Written new: the parts of the summary's view model that SequenceStepCoroutine.kt and StopPlayerTask.java read,
// which stand nowhere under these names.

/** The live session the summary ends (SessionHolder's), cleared as `current.update(null)` or `current.setValue(null)`. */
class CurrentLiveSession {
    fun update(session: LiveSession?) {
        // Writes the global holder directly, so every reader of SessionHolder.current sees the new
        // value, including null after a clear.
        SessionHolder.current = session
    }

    /**
     * Has the same effect as update, for callers that use setValue.
     */
    fun setValue(session: LiveSession?) = update(session)
}

class LiveSessionStore {
    /**
     * Exposed as a Java field. The view model shares one store between the observer and
     * nowPlaying, so both clear the same holder.
     */
    @JvmField val current = CurrentLiveSession()
}

/** `winObserver`: the sound-effects setting and the session. */
class SummaryObserver(private val actions: LiveWorkoutActions, val session: LiveSessionStore) {
    /**
     * Asked anew on each read, so a setting changed mid-summary is seen.
     */
    val soundsEnabled: Boolean get() = actions.isSoundEnabled()
}

/** `nowPlaying`: the store of the session now playing. */
class NowPlaying(@JvmField val store: LiveSessionStore)

/** The workout's radio (`radio.player`, `radio.bottomRadioPlayer`). */
class SummaryRadio(@JvmField val player: RadioPlayer) {
    /**
     * Returns the same object as player.
     */
    val bottomRadioPlayer: RadioPlayer get() = player
}

class SummaryOptions(val skipSummary: Boolean)

/** One user's summary: whether it still loads, its achievements, stats and next achievement. */
class WorkoutSummaryData(
    val loading: StateFlow<Boolean> = MutableStateFlow(false),
    val achievements: List<LiveAchievementState> = emptyList(),
    val stats: List<String> = emptyList(),
    val nextAchievement: NextAchievementState? = null,
)

class WorkoutSummaries(val primary: WorkoutSummaryData, val secondary: WorkoutSummaryData)

/** An achievements panel of the summary (StepIndicatorContent slides it in). */
class AchievementPanel {
    val achievementState = MutableStateFlow(LiveAchievementsState())
}

/** The radio's Feed.fm player under the name the sequence reads. */
val FeedRadioPlayer.audioPlayer: FeedAudioPlayer? get() = player

/** The console lights' effect under the name the sequence sets it by. */
fun LedModeController.setColor(effect: LightEffect) = setMode(effect)
