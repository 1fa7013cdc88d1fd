/*
 * Exercises the generated GraphQL operations and adapters directly, with Apollo's JSON writer and
 * reader over okio buffers and no network. variables serializes an operation's variables into a
 * JSON object, and data parses a response through the operation's adapter. Together they check
 * variable names, nullable and required fields, nested objects, lists, unknown enum values,
 * Optional inputs, fragments, and that data written back and read again comes out equal.
 */
package app.graphql

import android.app.Application
import api.enums.SessionsWhereInput
import api.enums.UserState
import app.adapters2.PunchTrackingRating
import app.adapters2.toPunchTrackingRequest
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.TypenameAdapter
import ui.UserAdapter2
import api.fragments.Trainer
import api.fragments.TrainerAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OperationsTest {
    /**
     * The variables are written between beginObject and endObject, so the text is a complete JSON
     * object; flush moves the writer's output into the buffer before it is read.
     */
    private fun variables(op: Operation<*>): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).apply {
            beginObject()
            op.serializeVariables(this, CustomScalarAdapters.Empty, false)
            endObject()
            flush()
        }
        return buffer.readUtf8()
    }

    private fun reader(json: String) = BufferedSourceJsonReader(Buffer().writeUtf8(json))

    /**
     * Parses the JSON with the operation's own response adapter into its Data type.
     */
    private fun <D : Operation.Data> data(op: Operation<D>, json: String): D =
        op.adapter().fromJson(reader(json), CustomScalarAdapters.Empty)

    @Test
    fun mutationsWriteTheirVariablesByName() {
        assertEquals("{\"id\":7}", variables(DeleteSessionMutation(7)))
        assertEquals("{\"programId\":\"p1\"}", variables(OptOutProgramMutation("p1")))
        assertEquals("{\"serialNumber\":\"SN-1\"}", variables(ConsoleSubscriptionQuery("SN-1")))
        // An operation with no variables still writes an empty object.
        assertEquals("{}", variables(LifetimeStatsQuery()))
    }

    @Test
    fun responsesReadIntoDataClassesAndWriteBack() {
        val op = OptInProgramMutation("p1")
        val json = "{\"optInProgram\":{\"isOptedIn\":true,\"optInDate\":\"2024-01-02\",\"optOutDate\":null,\"programId\":\"p1\"}}"
        val read = data(op, json)
        assertEquals(OptInProgram("2024-01-02", null, "p1", true), read.optInProgram)
        // A null root field reads as null instead of throwing.
        assertNull(data(op, "{\"optInProgram\":null}").optInProgram)
        assertEquals(DeleteSession("s1"), data(DeleteSessionMutation(1), "{\"deleteSession\":{\"id\":\"s1\"}}").deleteSession)

        val out = Buffer()
        // Writing the parsed data back out and parsing that output again gives an equal value, so
        // the adapter's write mirrors its read.
        BufferedSinkJsonWriter(out).apply { op.adapter().toJson(this, CustomScalarAdapters.Empty, read); flush() }
        assertEquals(read, data(op, out.readUtf8()))
    }

    @Test
    fun nestedObjectsAreReadAndRequiredFieldsMustBePresent() {
        val stats = "\"calories\":1,\"punches\":2,\"rounds\":3,\"workouts\":4,\"avgWorkoutsPerActiveWeek\":1.5," +
            "\"highestOutput\":9.5,\"currentStreak\":{\"endedAt\":null,\"length\":5,\"startedAt\":\"2024-01-01\"}," +
            "\"longestStreak\":{\"length\":8},\"output\":7.0,\"duration\":60,\"highestStrikes\":11,\"longestStackDuration\":12," +
            "\"strikes\":13,\"kicks\":14,\"punchOutput\":1.0,\"kickOutput\":2.0"
        // The two !! check that the nested profile and stats objects were actually read.
        val lifetime = data(LifetimeStatsQuery(), "{\"userProfile\":{\"lifetimeStats\":{$stats}}}").userProfile!!.lifetimeStats!!
        assertEquals(CurrentStreak(null, 5, "2024-01-01"), lifetime.currentStreak)
        // longestStreak is given only its length in the JSON and still reads, so its other fields
        // may be absent.
        assertEquals(8, lifetime.longestStreak.length)

        // Without the required punches field the whole read throws; the same happens below with a
        // null status in the console subscription.
        val withoutPunches = stats.replace("\"punches\":2,", "")
        assertThrows(Exception::class.java) {
            data(LifetimeStatsQuery(), "{\"userProfile\":{\"lifetimeStats\":{$withoutPunches}}}")
        }
        assertThrows(Exception::class.java) {
            data(ConsoleSubscriptionQuery("SN"), "{\"consoleSubscription\":{\"provisioned\":true,\"status\":null}}")
        }
    }

    @Test
    fun listsAreWrittenAndReadElementByElement() {
        // A list variable is written as a JSON array, one element at a time.
        assertEquals("{\"workoutIds\":[3,5]}", variables(WorkoutStackInfoQuery(listOf(3, 5))))
        val json = "{\"equipments\":[{\"id\":\"e1\",\"name\":\"Bag\",\"filterTag\":null,\"icon\":{\"url\":\"u1\"}}," +
            "{\"id\":\"e2\",\"name\":\"Gloves\",\"filterTag\":\"hands\",\"icon\":{\"url\":\"u2\"}}]}"
        val equipments = data(EquipmentsQuery(), json).equipments
        assertEquals(listOf(Equipment2("e1", "Bag", null, Icon2("u1")), Equipment2("e2", "Gloves", "hands", Icon2("u2"))), equipments)
        // One element that lacks its required name makes the whole list fail to read.
        assertThrows(Exception::class.java) { data(EquipmentsQuery(), "{\"equipments\":[{\"id\":\"e1\",\"icon\":{\"url\":\"u\"}}]}") }
    }

    @Test
    fun unknownEnumValuesReadAsUnknownAndInputsStartAbsent() {
        val trainer = "{\"id\":\"t\",\"identifier\":1,\"firstName\":\"A\",\"lastName\":\"B\",\"state\":\"%s\"}"
        // The template takes the state string: active maps to UserState.active, and a value the
        // enum does not know maps to UNKNOWN__ instead of failing.
        assertEquals(UserState.active, UserAdapter2.obj().fromJson(reader(trainer.format("active")), CustomScalarAdapters.Empty).state)
        assertEquals(UserState.UNKNOWN__, UserAdapter2.obj().fromJson(reader(trainer.format("retired")), CustomScalarAdapters.Empty).state)

        // Input fields that are not set default to Optional.Absent, which Apollo leaves out of the
        // request, while Present carries a value.
        val where = SessionsWhereInput(workoutId = Optional.Present(3))
        assertEquals(Optional.Absent, where.startedAt_gte)
        assertEquals(3, where.workoutId.getOrNull())

        val rating = PunchTrackingRating(7, 5, null, "s1", null, null, appVersion = "1.0", deviceModel = null,
            consoleAppVersion = null, trackerDisconnects = 2, gen2 = true).toPunchTrackingRequest()
        assertEquals(Optional.Present(true), rating.gen2)
        // A null from the rating becomes Present(null), an explicit null in the request, not
        // Absent.
        assertEquals(Optional.Present(null), rating.comment)
    }

    @Test
    fun fragmentsReadFromTheSameObjectAndRoundTrip() {
        // obj(true) buffers the object so it can be read more than once: for __typename and again
        // for the fragment's fields, which sit in the same JSON object.
        val result = TypenameAdapter.obj(true).fromJson(reader("{\"__typename\":\"Result\",\"totalPoints\":null,\"rules\":[{\"metric\":\"m\",\"multiplier\":2}]}"),
            CustomScalarAdapters.Empty)
        assertEquals("Result", result.__typename)
        assertNull(result.apolloChallengeResult.totalPoints)
        // Rule fields that are missing from the JSON read as null.
        assertEquals(api.fragments.Rule("m", 2, null, null), result.apolloChallengeResult.rules!![0])

        val trainer = Trainer(4, "Ann", "Lee", null)
        val out = Buffer()
        BufferedSinkJsonWriter(out).apply { TrainerAdapter.obj().toJson(this, CustomScalarAdapters.Empty, trainer); flush() }
        assertEquals(trainer, TrainerAdapter.obj().fromJson(reader(out.readUtf8()), CustomScalarAdapters.Empty))
    }
}
