/*
 * Checks the JSON of the console messages with a plain Moshi and no reflection factory, so every
 * class here needs its own adapter. Requests take a one-time request id after buildPayload and
 * must read back as equal values. Responses and state messages map lowercase or snake_case wire
 * values onto enums and skip unknown keys. Missing or null required fields throw
 * JsonDataException.
 */
package com.cynenix.remote.common.message

import android.app.Application
import app.remote4.RequestType
import app.workout.state2.ContentType2
import app.workout.state2.SessionState
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStateRemoteMessage
import com.cynenix.remote.common.message.request.AudioBalance
import com.cynenix.remote.common.message.request.IdentifyRemoteRequest
import com.cynenix.remote.common.message.request.MusicType
import com.cynenix.remote.common.message.request.StartWorkoutRemoteRequest
import com.cynenix.remote.common.message.response.AcknowledgementRemoteResponse
import com.cynenix.remote.common.message.tracker.StrikeRemoteMessage
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteMessage
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteMessageProtocolTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun requestIsWrittenWithItsIdAndReadBackAsTheSameRequest() {
        val request = IdentifyRemoteRequest("Phone", "device-1", null)
        // buildPayload checks the fields before the id is set; a blank device name throws
        // IllegalArgumentException, as the last line shows.
        request.buildPayload()
        request.setRequestId("7")
        val adapter = moshi.adapter(IdentifyRemoteRequest::class.java)
        val json = adapter.toJson(request)
        // The plain toJson leaves out the null isInForeground; serializeNulls writes it, which
        // fixes the field order with requestId last.
        assertEquals("""{"deviceName":"Phone","deviceId":"device-1","isInForeground":null,"requestId":"7"}""",
            adapter.serializeNulls().toJson(request))
        val back = adapter.fromJson(json)!!
        assertEquals(request, back)
        assertEquals("7", back.requestId)
        // type is not in the JSON yet reads as IDENTIFY, so it comes from the class itself.
        assertEquals(RequestType.IDENTIFY, back.type)
        // The id may be given once only.
        assertThrows(IllegalStateException::class.java) { back.setRequestId("8") }
        assertThrows(IllegalArgumentException::class.java) { IdentifyRemoteRequest(" ", "d", true).buildPayload() }
    }

    @Test
    fun consoleMessagesAreReadIntoTheirClasses() {
        // The unknown extra key is skipped rather than refused.
        val ack = moshi.adapter(AcknowledgementRemoteResponse::class.java).fromJson("""{"requestId":"3","extra":1}""")!!
        assertEquals(AcknowledgementRemoteResponse("3", null), ack)
        assertEquals(RequestType.ACKNOWLEDGEMENT, ack.type)

        val state = moshi.adapter(LiveWorkoutStateRemoteMessage::class.java).fromJson(
            """{"user_identifier":5,"content_type":"tutorial","total_duration":60.5,"status":"in_flight",
               "content_identifier":9,"buttons":["intro"],"volume":"balanced","stack_ids":[1,2]}""")!!
        // The wire strings "tutorial" and "in_flight" read as ContentType2.Tutorial and
        // SessionState.InFlight.
        assertEquals(ContentType2.Tutorial, state.contentType)
        assertEquals(SessionState.InFlight, state.status)
        assertEquals(listOf(1, 2), state.stackIds)

        val strike = StrikeRemoteMessage("t1", 2, 1, 81.5, 7.25, 3, 12.5)
        val strikeAdapter = moshi.adapter(StrikeRemoteMessage::class.java)
        assertEquals(strike, strikeAdapter.fromJson(strikeAdapter.toJson(strike)))

        val trackers = moshi.adapter(TrackersStatusRemoteMessage::class.java).fromJson(
            """{"trackers":[{"id":"a","isConnected":true,"isDocked":false,"isBatteryLow":false,"dockPosition":1}]}""")!!
        // batteryLevel is absent from the JSON and reads as null.
        assertNull(trackers.trackers.single().batteryLevel)
    }

    @Test
    fun malformedMessagesAreRejected() {
        val ack = moshi.adapter(AcknowledgementRemoteResponse::class.java)
        // A response without requestId, or with it null, is refused even when error is present.
        assertThrows(JsonDataException::class.java) { ack.fromJson("""{"error":"x"}""") }
        assertThrows(JsonDataException::class.java) { ack.fromJson("""{"requestId":null}""") }
        val strike = moshi.adapter(StrikeRemoteMessage::class.java)
        assertThrows(JsonDataException::class.java) { strike.fromJson("""{"trackerId":"t"}""") }
    }

    @Test
    fun startWorkoutRequestCarriesItsNestedParts() {
        val request = StartWorkoutRemoteRequest(
            primaryWorkoutId = 4, isPunchTracking = true, isKickTracking = null,
            workouts = listOf(StartWorkoutRemoteRequest.Workout(4, null, "home")),
            opponent = StartWorkoutRemoteRequest.Opponent(
                com.cynenix.remote.common.message.request.OpponentMode.SOLO, null, null, null, null),
            music = StartWorkoutRemoteRequest.Music(MusicType.RADIO, AudioBalance.MORE_MUSIC, 2, "Mix", null),
            trainerId = null,
        )
        val adapter = moshi.adapter(StartWorkoutRemoteRequest::class.java)
        val json = adapter.toJson(request)
        // AudioBalance.MORE_MUSIC is written as "more_music".
        assertTrue(json, json.contains(""""balance":"more_music""""))
        assertEquals(request, adapter.fromJson(json))

        // Absent optional fields take their defaults through the adapter's defaults constructor.
        val params = moshi.adapter(com.cynenix.remote.common.message.request.navigation.TalbeRexRemoteParams::class.java).fromJson(
            """{"workoutId":1,"workoutName":"W","date":2,"duration":3,"roundsCount":1,"trainerName":"T"}""")!!
        assertNull(params.isPunchTracking)
        assertNull(params.rounds)
    }
}
