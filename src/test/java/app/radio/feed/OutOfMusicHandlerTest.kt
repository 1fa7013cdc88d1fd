package app.radio.feed

import android.app.Application
import app.checks.ParamChecks
import app.events.EventDispatcher
import app.playback.state.PlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutOfMusicHandlerTest {
    @Test
    fun aStationOutOfMusicShowsAsNoMoreSongs() {
        val app = RuntimeEnvironment.getApplication()
        val radio = FeedRadioPlayer(app, CoroutineScope(Dispatchers.Unconfined), LastStationStore(app), EventDispatcher(), ParamChecks)
        assertEquals(PlayerState.NOT_INITIALIZED, radio.state)
        OutOfMusicHandler(radio).onOutOfMusic()
        assertEquals(PlayerState.MO_MORE_SONG, radio.state)
    }
}
