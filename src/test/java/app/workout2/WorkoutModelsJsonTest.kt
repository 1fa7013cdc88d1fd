/*
 * Round-trips the workout models through kotlinx.serialization's default Json. The tests check
 * enums encoded by name, defaults for missing fields, rejection of unknown enum values, derived
 * properties and a custom date format. Only params is shared between tests, and no test changes
 * it.
 */
package app.workout2

import android.app.Application
import drill.info.DrillPauseInfo
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutModelsJsonTest {
    /**
     * params mixes null and set optional fields and a nested Opponent with an enum, so a single
     * round trip exercises each kind.
     */
    private val params = LiveWorkoutParams(
        7, "Sam", null, 30, "stack-1", 11,
        arrayListOf(LiveWorkoutWorkout(11, collectionId = 5), LiveWorkoutWorkout(12, collectionId = null, stackPosition = 1)),
        Opponent("Bot", userId = 3, sessionId = 4, isBot = true, botDifficultyLevel = BotDifficulty.HARD),
        isGen1Trackers = false, isNoHardwareMode = true, musicSource = "feedFm", trainerId = null,
    )

    @Test
    fun liveWorkoutParamsRoundTripWithEnumsByName() {
        val text = Json.encodeToString(LiveWorkoutParams.serializer(), params)
        assertTrue(text.contains(""""botDifficultyLevel":"HARD""""))
        // userPlatform is written as ANDROID even though the constructor call above never sets it.
        assertTrue(text.contains(""""userPlatform":"ANDROID""""))
        assertEquals(params, Json.decodeFromString(LiveWorkoutParams.serializer(), text))
    }

    @Test
    fun missingFieldsTakeDefaults() {
        val decoded = Json.decodeFromString(
            LiveWorkoutParams.serializer(),
            """{"primaryUserId":1,"primaryUserName":"A","stackUuid":"s","primaryWorkoutId":2,
               "workouts":[{"workoutId":2,"collectionId":null},{"workoutId":9,"collectionId":1}],"userPlatform":"ANDROID"}""",
        )
        // workoutIds is taken from workouts in order, which gives [2, 9].
        assertEquals(listOf(2, 9), decoded.workoutIds)
        // musicSource is absent from the JSON, so it takes the default "noMusic".
        assertEquals("noMusic", decoded.musicSource)
        assertTrue(decoded.isBrideLixInStack)
        assertNull(decoded.opponent)
        // locked is absent from the bot JSON and decodes as false.
        assertFalse(Json.decodeFromString(FcBotNew.serializer(),
            """{"id":"b","enabled":true,"name":"n","description":null,"biography":null,"difficultyLevel":2,"imageUrl":"i","fullBodyImageUrl":"f"}""").locked)
        // An empty object decodes equal to the no-argument constructor, so every
        // PunchChallengeParams field has a default.
        assertEquals(PunchChallengeParams(), Json.decodeFromString(PunchChallengeParams.serializer(), "{}"))
    }

    @Test
    fun unknownValuesAreRejectedUnlessIgnored() {
        val bad = """{"name":"x","userId":1,"sessionId":2,"isBot":true,"botDifficultyLevel":"NIGHTMARE"}"""
        // The default Json rejects the enum name NIGHTMARE with a SerializationException; reaching
        // the next line means it decoded, and the test fails.
        try {
            Json.decodeFromString(Opponent.serializer(), bad)
            throw AssertionError("unknown difficulty decoded")
        } catch (expected: SerializationException) {
        }
        // ignoreUnknownKeys lets the extra key through, and coerceInputValues replaces the unknown
        // enum value with the property's default, null in this case.
        val lenient = Json { ignoreUnknownKeys = true; coerceInputValues = true }
        // replace puts ,"mood":"calm" in front of the closing brace, which adds a key Opponent
        // lacks.
        val opponent = lenient.decodeFromString(Opponent.serializer(), bad.replace("}", ""","mood":"calm"}"""))
        assertNull(opponent.botDifficultyLevel)
    }

    @Test
    fun sessionPayloadShortFormIsNeverConsoleAndReportsMobile() {
        val payload = CreateSessionPayload(1, "u", null, 5, null, "drill", true, "2024-01-01T10:00", 0L, false, "console-9",
            CreateSessionPayload.defaultAnalytics)
        // isConsole is false for this short form even though "console-9" is passed.
        assertFalse(payload.isConsole)
        val text = Json.encodeToString(CreateSessionPayload.serializer(), payload)
        assertTrue(text.contains(""""deviceOutput":"MOBILE""""))
        assertTrue(text.contains(""""hardwareType":"NONE""""))
        // The encoded form, carrying the written deviceOutput and hardwareType, decodes back to an
        // equal payload.
        assertEquals(payload, Json.decodeFromString(CreateSessionPayload.serializer(), text))
    }

    @Test
    fun filterRequestDefaultsToTheStartOfTodayInUtc() {
        val request = WorkoutsFilterRequest(workoutTypes = setOf(WorkoutType.BOXING))
        // Only the time suffix is fixed; the date part depends on the day the test runs.
        assertTrue(request.releaseDateLessThan!!.endsWith("T00:00:00Z"))
        assertTrue(Json.encodeToString(WorkoutsFilterRequest.serializer(), request).contains(""""workoutTypes":["BOXING"]"""))
        // findByKey matches the key "shadowBoxing" to SHADOW_BOXING, while "Boxing" matches
        // nothing.
        assertEquals(WorkoutType.SHADOW_BOXING, WorkoutType.findByKey("shadowBoxing"))
        assertNull(WorkoutType.findByKey("Boxing"))
    }

    @Test
    fun drillPauseDatesAreSecondsSince2001() {
        // starting_date counts seconds from the epoch named in the test, so 60.0 decodes to one
        // minute past it.
        val pause = Json.decodeFromString(DrillPauseInfo.serializer(), """{"starting_date":60.0}""")
        assertEquals(Instant.parse("2001-01-01T00:01:00Z"), pause.startDate)
        assertNull(pause.endDate)
        // Encoding writes the seconds back as 60.0 and leaves out the null endDate, so the output
        // equals the input text.
        assertEquals("""{"starting_date":60.0}""", Json.encodeToString(DrillPauseInfo.serializer(), pause))
    }
}
