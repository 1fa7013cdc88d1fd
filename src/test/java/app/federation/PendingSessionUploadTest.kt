/*
 * Saves one session payload into the app's local store, has the app session retry pending uploads,
 * then polls until the store's preferences are empty. It then checks that the backend lists
 * exactly one more session and that its completed-round count comes from the drill carried in the
 * payload. The drill travels as Base64 text of its JSON.
 */
package app.federation

import app.workout2.CreateSessionPayload
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import drill.info.DrillInfo
import drill.info.DrillRoundInfo
import kotlinx.datetime.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Base64

/** The background upload of the sessions that wait on the phone (the app's initializer, as its retry starts it), on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PendingSessionUploadTest : WithTheStandIns() {
    @Test
    fun aStoredSessionIsUploadedAndLeavesTheStore() {
        val app = RuntimeEnvironment.getApplication() as App
        // A session on the console (its serial goes with it), started at a time to the nanosecond (as the drill's end is), a warm-up and two rounds done, the last round not begun.
        val at = Instant.fromEpochSeconds(1_765_533_600)
        val rounds = listOf(DrillRoundInfo(isWarmup = true, startDate = at, endDate = at), DrillRoundInfo(startDate = at, endDate = at),
            DrillRoundInfo(startDate = at, endDate = at), DrillRoundInfo())
        // The DrillInfo goes through kotlinx JSON, then into UTF-8 bytes, then into Base64, which
        // is the form the payload's drill field holds.
        val drill = Base64.getEncoder().encodeToString(Json.encodeToString(DrillInfo.serializer(), DrillInfo(rounds = rounds)).encodeToByteArray())
        // Counting the sessions first makes the final check relative, so sessions already on the
        // backend do not affect it.
        val before = runBlocking { app.federationSessionService.fetchAllSessions().getOrThrow().size }
        app.sessionPayloadStore.saveSession(CreateSessionPayload(
            1, "pending-1", null, 103, "Kickboxing Flow", drill, false, "2026-12-12T10:00:00.123456789Z", 1_765_533_600_000L, false, "CONSOLE-0001",
            CreateSessionPayload.defaultAnalytics,
        ))

        app.appSession.retrySessionUpload()

        val deadline = System.currentTimeMillis() + 15_000
        // The upload runs in the background, so the test polls every 50 ms for up to 15 s until
        // the store has been emptied.
        while (app.sessionPayloadStore.preferences.all.isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(app.sessionPayloadStore.preferences.all.isEmpty())
        val after = runBlocking { app.federationSessionService.fetchAllSessions().getOrThrow() }
        // Exactly one more session shows that the stored payload was uploaded once.
        assertEquals(before + 1, after.size)
        // The backend reads the uploaded drill: the rounds done, its warm-up aside.
        assertEquals(2, after.single { it.workoutId == 103 }.completedRounds)
    }
}
