/*
 * Round-trips Apollo adapters through okio buffers. read wraps an adapter with obj(false) and
 * parses a JSON string, and write serializes a value and returns its text. The cases cover a
 * nested rankings object, a subsection that is written under its field names and read back equal,
 * and enum metrics read by raw value. Unknown metric values map to UNKNOWN__, and a missing field
 * throws.
 */
package ui

import android.app.Application
import api.enums.MetricType
import app.graphql.Subsection2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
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
class AdapterJobsTest {
    /**
     * CustomScalarAdapters.Empty registers no custom scalars, so these adapters must need none.
     */
    private fun <T> read(adapter: Adapter<T>, json: String): T =
        adapter.obj(false).fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    private fun <T> write(adapter: Adapter<T>, value: T): String {
        val buffer = Buffer()
        // flush pushes the writer's output into the buffer before the text is read out.
        BufferedSinkJsonWriter(buffer).apply { adapter.obj(false).toJson(this, CustomScalarAdapters.Empty, value); flush() }
        return buffer.readUtf8()
    }

    @Test
    fun leaderboardRankingsAreOneObject() {
        assertEquals(3, read(RankingsAdapter3, """{"rankings":{"aggregate":{"count":3}}}""").rankings.aggregate.count)
    }

    @Test
    fun subsectionIsWrittenUnderItsFieldNamesAndReadsBack() {
        val subsection = Subsection2("s1", "Basics", null, ArrayList(), ArrayList(), ArrayList())
        val json = write(CollectionAdapter, subsection)
        // Null is written as null and empty lists as [], with keys in the order of the
        // constructor's fields.
        assertEquals("""{"id":"s1","name":"Basics","description":null,"tutorials":[],"videos":[],"workouts":[]}""", json)
        // Reading the written text back gives an object equal to the original.
        assertEquals(subsection, read(CollectionAdapter, json))
    }

    @Test
    fun ruleMetricsReadByRawValueAndUnknownOnes() {
        assertEquals(MetricType.vsBotAny, read(MultiplierMetricAdapter, """{"multiplier":2,"metric":"vsBotAny"}""").metric)
        // An unrecognized raw value becomes UNKNOWN__ instead of causing an error.
        assertEquals(MetricType.UNKNOWN__, read(MultiplierMetricAdapter, """{"multiplier":2,"metric":"laps"}""").metric)
        // The read throws when multiplier is absent. The check accepts any Exception type.
        assertThrows(Exception::class.java) { read(MultiplierMetricAdapter, """{"metric":"wins"}""") }
    }
}
