/*
 * Opens the workout picker with default WorkoutPickerParams and checks which workouts each tab
 * lists from the backend that the base class serves. It also checks how the filter button's count
 * and the apply label follow the chosen filters. GraphicsMode NATIVE is set so that drawWindow can
 * render the window, and each wait idles one frame and draws before reading the screen's texts.
 */
package app.screen

import app.navigation2.WorkoutPickerParams
import app.navigation2.WorkoutTabRoute
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.drawWindow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner

/**
 * The workout picker on its route from the program's start (the workouts tab's), paged from the backend's stand-in: the
 * boxing tab's workouts (not the tutorials), another tab's after its click, and the filter's count from the backend on the
 * button that applies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutsScreenTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun theTabsPageTheirTypesWorkoutsAndTheFilterAppliesWithTheBackendsCount() {
        val activity = startAt(WorkoutTabRoute.INSTANCE.buildPath(WorkoutPickerParams()))
        // Matches by substring, because a single screen text may hold more than the wanted words.
        fun awaitText(what: String) = awaitUntil(what) { ScreenReader.idle(1); drawWindow(activity); ScreenReader.texts(activity).any { what in it } }
        awaitText("Boxing Basics")
        var texts = ScreenReader.texts(activity)
        // The boxing tab shows its workouts but not its tutorials, and no workout from another
        // tab.
        assertTrue(texts.toString(), texts.containsAll(listOf("Boxing", "Kickboxing", "Mobility", "Filters (0)")) && texts.none { "How to Jab" in it || "Kickboxing Flow" in it })

        assertTrue(ScreenReader.click(activity, "Kickboxing"))
        awaitText("Kickboxing Flow")
        assertTrue(ScreenReader.texts(activity).none { "Boxing Basics" in it })

        // The button's label carries the number of chosen filters, so it is clicked by its current
        // text.
        assertTrue(ScreenReader.click(activity, "Filters (0)"))
        ScreenReader.idle()
        // A duration (TrainerCards.kt's SubtitledButton: the minutes over "min") counts once chosen, and no more once unchosen.
        assertTrue(ScreenReader.click(activity, "45"))
        awaitText("Filters (1)")
        // Clicking the same duration again unchooses it and brings the count back to 0.
        assertTrue(ScreenReader.click(activity, "45"))
        awaitText("Filters (0)")
        assertTrue(ScreenReader.click(activity, "NEW_TO_YOU"))
        // NEW_TO_YOU is clicked by its raw text. The backend's count then gives the apply label
        // "Show 1 workout", and the filter count becomes 1.
        awaitText("Show 1 workout")
        texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), "Filters (1)" in texts)
        assertTrue(ScreenReader.click(activity, "Show 1 workout"))
        ScreenReader.idle()
        awaitText("Kickboxing Flow")
        // Applying closes the filter sheet, so its apply label is gone and the Kickboxing tab's
        // workout is listed again.
        assertTrue(ScreenReader.texts(activity).none { "Show 1 workout" in it })
    }
}
