/*
 * Checks analytics events as pairs of name and JSON properties, the navigation event's optional
 * fields, the tracker's event flow, and how the workout filter event summarizes a filter request
 * against a list of trainers.
 */
package analytics

import android.app.Application
import app.workout2.WorkoutType
import app.workout2.WorkoutsFilterRequest
import com.cynenix.base.model.WorkoutTrainer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsEventsTest {
    /**
     * Pairs an event's name with its serialized properties so that one assertion covers both; the
     * string comparison relies on the JSON keeping keys in insertion order.
     */
    private fun sent(event: AnalyticsEvent) = event.name to event.toJson().toString()

    @Test
    fun eventsGiveTheirNameAndProperties() {
        // The boolean becomes connect or disconnect text, not a JSON boolean.
        assertEquals("Console Connection" to """{"connectionStatus":"connect"}""", sent(ConsoleConnectionEvent(true)))
        assertEquals("Console Connection" to """{"connectionStatus":"disconnect"}""", sent(ConsoleConnectionEvent(false)))
        assertEquals("Update Profile" to """{"updateProperty":"weight"}""", sent(ProfileUpdateAnalyticsEvent("weight")))
        assertEquals("Reset Password" to """{"email":"a@b.c"}""", sent(ResetPasswordAnalyticsEvent("a@b.c")))
        assertEquals("myEvent" to "{}", sent(CustomNamedEvent("myEvent")))
        // The rating event carries a fixed event code and context, with the workout id as the
        // context id.
        assertEquals("workoutRating" to """{"Event Code":1006,"Context":"Workout","Context ID":9}""", sent(WorkoutRatingEvent(9)))
        // The null first argument is left out of the properties.
        assertEquals("Delete Workout Session" to """{"sessionId":4}""", sent(DeleteSessionAnalyticsEvent(null, 4)))
        // Identify carries neither a name nor the user id in its properties.
        assertEquals("" to "{}", sent(IdentifyAnalyticsEvent("42")))
    }

    @Test
    fun navigationSendsActionAndLeavesOutMissingContext() {
        // Closing gives disappear, and a context that is not given is omitted rather than written
        // as null.
        val closed = NativeNavigationAnalyticsEvent("Home", 3, isOpen = false).toJson()
        assertEquals("disappear", closed.getString("action"))
        assertEquals("1", closed.getString("screenVersion"))
        assertFalse(closed.has("context"))
        // Open is the default and gives appear; the context id stays as text.
        val opened = NativeNavigationAnalyticsEvent("Home", 3, context = "Workout", contextId = "7").toJson()
        assertEquals("appear", opened.getString("action"))
        assertEquals("7", opened.getString("contextId"))
    }

    @Test
    fun trackerHandsEachEventToItsCollectors() = runBlocking {
        // The tracker runs on the runBlocking scope, which also waits for anything the tracker
        // launches.
        val tracker = AnalyticsTracker(this)
        // UNDISPATCHED starts collecting immediately, so the collector is subscribed before track
        // emits and first() does not wait for a later event.
        val received = async(start = CoroutineStart.UNDISPATCHED) { tracker.events.first() }
        tracker.track(ConsoleConnectionEvent(false))
        // The timeout turns a missed event into a test failure instead of a hang.
        assertEquals("Console Connection" to """{"connectionStatus":"disconnect"}""", sent(withTimeout(5_000) { received.await() }))
    }

    @Test
    fun filterEventDescribesTheAppliedFilters() {
        // Two known trainers with ids 1 and 2.
        val trainers = listOf(WorkoutTrainer(1, "Ann", "A", nickName = null, photoUrl = ""), WorkoutTrainer(2, "Bo", "B", nickName = null, photoUrl = ""))
        val request = WorkoutsFilterRequest(
            isCompleted = false, durations = listOf(30, 10), trainerIds = listOf(2L, 1L, 7L),
            workoutTypes = setOf(WorkoutType.STAR_CRUSH),
        )
        // Not completed maps to new_to_you, the durations come out ascending, the known trainer
        // ids become lowercase first names while the unmatched id is dropped, and filters names
        // the kinds of filter that were set.
        val json = WorkoutFilterAnalyticsEvent(request, trainers, 12).toJson()
        assertEquals("new_to_you", json.getString("generalType"))
        assertEquals("10, 30", json.getString("durations"))
        // The unknown trainer id 7 is dropped.
        assertEquals("ann, bo", json.getString("trainers"))
        assertEquals("duration, trainer", json.getString("filters"))
        assertEquals("kickboxing", json.getString("workoutType"))
        assertEquals(12, json.getInt("resultCount"))
        // An empty request gives the general type all and no filter names, and it omits
        // workoutType entirely.
        val all = WorkoutFilterAnalyticsEvent(WorkoutsFilterRequest(), trainers, 0).toJson()
        assertEquals("all", all.getString("generalType"))
        assertEquals("", all.getString("filters"))
        assertFalse(all.has("workoutType"))
    }
}
