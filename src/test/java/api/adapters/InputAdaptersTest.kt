/*
 * Exercises the generated GraphQL adapters with Apollo's JSON writers and readers on okio buffers.
 * It covers input objects that write only their present optional fields, nested filter inputs, and
 * enum reads with an unknown fallback. It also covers input types that refuse to be read and a
 * fragment adapter's required fields.
 */
package api.adapters

import android.app.Application
import api.enums.ChallengeType
import api.enums.PunchTrackingRatingInput
import api.enums.TrainerWhereInput
import api.enums.WorkoutWhereInput
import api.fragments.SubscriptionAdapter
import api.enums.SubscriptionPlan
import app.graphql.SavePunchTrackingRatingMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputAdaptersTest {
    /**
     * Serializes an operation's variables into a wrapping object, as they would appear in a
     * request, and returns compact JSON.
     */
    private fun variables(op: Operation<*>): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).apply {
            beginObject()
            // Passing false for withDefaultValues writes only what the input holds.
            op.serializeVariables(this, CustomScalarAdapters.Empty, false)
            endObject()
            // flush pushes the writer's output into the buffer before it is read.
            flush()
        }
        return buffer.readUtf8()
    }

    /**
     * Reads JSON text from an in-memory buffer.
     */
    private fun reader(json: String) = BufferedSourceJsonReader(Buffer().writeUtf8(json))

    @Test
    fun inputObjectsWriteRequiredFieldsAndOnlyPresentOptionalOnes() {
        // Absent fields are not written at all, while Present(null) writes an explicit null, as
        // the expected comment field shows.
        val input = PunchTrackingRatingInput(
            workoutId = 5, rating = 4, sessionId = Optional.Present("s1"), trackerFirmwareVersion = Optional.Absent,
            consoleSerialNumber = Optional.Absent, comment = Optional.Present(null), platform = Optional.Absent,
            appVersion = Optional.Absent, deviceModel = Optional.Absent, consoleAppVersion = Optional.Absent,
            trackerDisconnects = Optional.Present(2), gen2 = Optional.Absent,
        )
        // Required fields come first, then only the present optional fields, in declaration order.
        assertEquals(
            "{\"input\":{\"workoutId\":5,\"rating\":4,\"sessionId\":\"s1\",\"comment\":null,\"trackerDisconnects\":2}}",
            variables(SavePunchTrackingRatingMutation(input)),
        )
    }

    @Test
    fun filtersNestTheirInputsAndLists() {
        val where = WorkoutWhereInput(
            identifier_in = Optional.Present(listOf(1, 2)),
            visible = Optional.Present(true),
            trainer = Optional.Present(TrainerWhereInput(Optional.Present(listOf(3)))),
        )
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).apply {
            // obj wraps the input adapter so that it writes a whole JSON object.
            ObjectAdapter.workoutWhereInputAdapter.obj(false).toJson(this, CustomScalarAdapters.Empty, where)
            flush()
        }
        // The nested input is written inside its parent, and any absent optional fields do not
        // appear.
        assertEquals("{\"identifier_in\":[1,2],\"visible\":true,\"trainer\":{\"identifier_in\":[3]}}", buffer.readUtf8())
    }

    @Test
    fun enumsReadUnknownValuesAsUnknownAndInputTypesCannotBeRead() {
        // Positions the reader on the value of a one-key object, then lets the adapter read just
        // that value.
        fun read(adapter: InputObjectAdapter, json: String) =
            reader("{\"v\":$json}").run { beginObject(); nextName(); adapter.fromJson(this, CustomScalarAdapters.Empty) }
        assertEquals(ChallengeType.solo, read(InputObjectAdapter.challengeType, "\"solo\""))
        // A value outside the enum maps to UNKNOWN__ instead of failing.
        assertEquals(ChallengeType.UNKNOWN__, read(InputObjectAdapter.challengeType, "\"team\""))
        // Input-only types have no reading side, and their adapter throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { read(InputObjectAdapter.achievementWhereInput, "{}") }
    }

    @Test
    fun subscriptionNeedsItsRequiredFieldsAndKeepsAnUnknownPlan() {
        // All required fields are present, the plan is not a known enum value, and hasOwnership is
        // null.
        val json = "{\"id\":\"1\",\"customerId\":\"c\",\"accountId\":\"a\",\"status\":\"active\",\"plan\":\"gold\",\"hasOwnership\":null}"
        val subscription = SubscriptionAdapter.obj(false).fromJson(reader(json), CustomScalarAdapters.Empty)
        assertEquals(SubscriptionPlan.UNKNOWN__, subscription.plan)
        assertEquals("active", subscription.status)
        // Removing status, a required field, makes the read fail.
        assertThrows(Exception::class.java) {
            SubscriptionAdapter.obj(false).fromJson(reader(json.replace("\"status\":\"active\",", "")), CustomScalarAdapters.Empty)
        }
    }
}
