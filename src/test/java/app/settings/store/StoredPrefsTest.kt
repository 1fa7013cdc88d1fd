/*
 * Checks that preference wrappers read the keys stored in their SharedPreferences files.
 * AudioSettingsPrefs is covered for both its defaults and its written values. DevToolsPrefs and
 * RatingPromptStorage are checked against state written straight into their files beforehand.
 */
package app.settings.store

import android.app.Application
import android.content.Context
import app.devtools.DevToolsPrefs
import app.monitor.MusicSource
import app.ratings.RatingPromptStorage
import app.workout2.VolumeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoredPrefsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun audioSettingsReadBackWhatWasStoredAndFallBackOtherwise() {
        val prefs = AudioSettingsPrefs(app)
        // Nothing is stored yet, so both values are the defaults.
        assertEquals(VolumeMode.BALANCED, prefs.liveAudioSetting)
        assertEquals(MusicSource.CYNENIX_RADIO, prefs.musicSource)
        prefs.liveAudioSetting = VolumeMode.MORE_MUSIC
        // A new instance reads MORE_MUSIC back, so the setter wrote it to storage, not just to the
        // object.
        assertEquals(VolumeMode.MORE_MUSIC, AudioSettingsPrefs(app).liveAudioSetting)
        // AudioSettingsPrefs keeps its keys in a file named after the process, so a direct write
        // here reaches it.
        app.getSharedPreferences(Application.getProcessName(), 0).edit().putString("KEY_MUSIC_SOURCE_SETTING", "MUSIC_APP").apply()
        // The existing instance sees the direct write, so musicSource is read from storage on each
        // access.
        assertEquals(MusicSource.MUSIC_APP, prefs.musicSource)
    }

    @Test
    fun devToolsAndRatingPromptReadTheirStoredState() {
        val devTools = DevToolsPrefs(app)
        assertFalse(devTools.isDevToolsEnabled())
        devTools.prefs.edit().putBoolean("KEY_DEV_TOOLS_ENABLED", true).apply()
        assertTrue(devTools.isDevToolsEnabled())

        // Both values are stored before RatingPromptStorage is created, so its flows start from
        // them.
        app.getSharedPreferences("rating_prompt_prefs", Context.MODE_PRIVATE).edit()
            .putInt("KEY_COUNT_OF_5_STARED_WORKOUTS", 3).putBoolean("KEY_REVIEWED", true).apply()
        val rating = RatingPromptStorage(app)
        assertEquals(3, rating.fiveStarWorkoutCount.value)
        assertTrue(rating.reviewedState.value)
        // No dismissal count was stored, so it reads as 0.
        assertEquals(0, rating.dismissalCount.value)
    }
}
