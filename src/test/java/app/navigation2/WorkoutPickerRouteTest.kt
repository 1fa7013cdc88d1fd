/*
 * Checks the workout picker route. Its params are encoded into one path segment under "/workouts/"
 * and come back equal after a single URL decode. The title is built from the tabs in the "params"
 * bundle entry. The default params give the route's full workout type list with boxing selected.
 */
package app.navigation2

import android.app.Application
import android.os.Bundle
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutPickerRouteTest {
    @Test
    fun pickerParamsTravelAsOneSegmentAndTheTitleListsTheTabs() {
        val params = WorkoutPickerParams(title = "Pick", tabsToShow = listOf("boxing", "core"), workoutType = "core")
        val path = WorkoutTabRoute.INSTANCE.buildPath(params)
        assertTrue(path.startsWith("/workouts/"))
        val segment = path.removePrefix("/workouts/")
        // Here one decode is enough to restore the codec's input.
        assertEquals(params, WorkoutTabRoute.INSTANCE.paramsCodec.decode(URLDecoder.decode(segment, "UTF-8")))
        // The title joins the tabs with ", ".
        assertEquals("boxing, core", WorkoutTabRoute.INSTANCE.getTitle(Bundle().apply { putString("params", segment) }))
    }

    @Test
    fun defaultParamsOfferTheSixWorkoutTypesOnBoxing() {
        val params = WorkoutPickerParams()
        // Defaults reuse the route's own list of six types.
        assertEquals(WorkoutTabRoute.workoutTypes, params.tabsToShow)
        assertEquals(6, params.tabsToShow.size)
        assertEquals("boxing", params.workoutType)
        // With no arguments bundle there is no title.
        assertEquals(null, WorkoutTabRoute.INSTANCE.getTitle(null))
    }
}
