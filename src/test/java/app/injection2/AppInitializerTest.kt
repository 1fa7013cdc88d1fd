/*
 * Builds AppInitializer on an EventDispatcher, sends a session upload failure, and waits for the
 * NotificationAppEvent it answers with. The test then checks the notification's message and its
 * retry button text against the app's string resources.
 */
package app.injection2

import app.events.EventDispatcher
import app.events.NotificationAppEvent
import app.events.SessionAppEvent
import app.workout2.SessionUploadFailedEvent
import com.cynenix.android.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppInitializerTest {
    @Test
    fun aFailedSessionUploadPostsANotificationThatOffersARetry() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val events = EventDispatcher()
        // The pending sessions are uploaded only when the retry is tapped.
        AppInitializer(context, events, null)
        // UNDISPATCHED runs the block up to its first suspension at once, so this collector is
        // subscribed to eventFlow before the lines below run.
        val posted = async(start = CoroutineStart.UNDISPATCHED) {
            events.eventFlow.filterIsInstance<NotificationAppEvent>().first()
        }
        // The send must wait until two collectors are subscribed, the initializer's and this
        // test's, so that the event reaches both. The wait gives up after five seconds.
        withTimeout(5_000) { while (events.events.subscriptionCount.value < 2) delay(10) }

        events.send(SessionAppEvent(SessionUploadFailedEvent))

        // The five-second timeout fails the test if no notification is posted; .event unwraps the
        // notification from its app event.
        val notification = withTimeout(5_000) { posted.await() }.event
        assertEquals(context.getString(R.string.message_session_upload_failed), notification.message)
        assertEquals(context.getString(R.string.label_retry), notification.buttonText)
    }
}
