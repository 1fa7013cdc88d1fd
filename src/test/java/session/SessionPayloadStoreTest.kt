/*
 * Checks how SessionPayloadStore keeps session payloads in shared preferences. Saving a payload
 * with the same start timestamp as a stored one overwrites the passed payload's uuid with the
 * stored uuid. A different timestamp adds a second entry. Removal matches the stored entry by
 * timestamp rather than by uuid.
 */
package session

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.workout2.CreateSessionPayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionPayloadStoreTest {
    private fun payload(uuid: String, startTimestamp: Long = 100L) = CreateSessionPayload(
        1, uuid, null, 5, "Jab", "drill", true, "2024-01-01T10:00", startTimestamp, false, null,
        CreateSessionPayload.defaultAnalytics,
    )

    @Test
    fun resavingASessionKeepsItsFirstUuidAndRemoveDropsIt() {
        val store = SessionPayloadStore(RuntimeEnvironment.getApplication())
        store.saveSession(payload("first"))
        val again = payload("second")
        store.saveSession(again)
        assertEquals("first", again.uuid)
        store.saveSession(payload("other", startTimestamp = 200L))
        // There are two entries: the two payloads at 100 share one, and the payload at 200 has its
        // own.
        assertEquals(2, store.preferences.all.size)
        // This payload shares only the timestamp 100 with the first entry, yet it removes that
        // entry and leaves the one whose uuid is other.
        store.removeSession(payload("whatever"))
        assertEquals(1, store.preferences.all.size)
        assertEquals(true, store.preferences.all.values.single().toString().contains("\"uuid\":\"other\""))
    }
}
