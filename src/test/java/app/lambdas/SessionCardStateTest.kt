/*
 * Calls buildSessionState for sessions of one workout, given the app's resources, the workout and
 * the full session list. It checks the best-output mark, the completed-session count, the speed,
 * the order of the labels, and that there is no state without the workout.
 */
package app.lambdas

import android.app.Application
import app.network3.ScreenUtils
import app.session.ComboLevel
import app.session.Stance
import app.session.Workout
import app.workout.state.WorkoutLabelState
import app.workout2.WorkoutType
import com.cynenix.android.R
import com.cynenix.base.model.SessionLite
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionCardStateTest {
    /**
     * Only the id, workout id, output and completion vary between sessions; every other argument
     * is the same for all of them.
     */
    private fun session(id: Int, workoutId: Int, output: Float, completed: Boolean) =
        SessionLite(id, workoutId, LocalDateTime.of(2026, 3, 14, 9, 30), 120, output, 4f, 3, completed, 600)

    @Test
    fun aCardMarksItsWorkoutsBestOutputCountsTheCompletedOnesAndTagsLevelTypeAndStance() {
        // Only the type, stance and level matter for the labels; the other positional values are
        // not asserted.
        val workout = Workout(
            "w7", 7, "Power Hour", "video", "image", false, 30, null, "", "Sam", WorkoutType.KICKBOXING, false,
            stance = Stance.SOUTHPAW, level = ComboLevel.ADVANCED,
        )
        // Session 4 has the highest output, 300, but belongs to workout 8, so it is outside both
        // the best-output choice and the count. That leaves session 3, at 200, as the best.
        val sessions = listOf(session(1, 7, 150f, true), session(2, 7, 180f, true), session(3, 7, 200f, false), session(4, 8, 300f, true))
        val res = RuntimeEnvironment.getApplication().resources

        // The best output is picked among all sessions of the same workout, completed or not.
        val best = buildSessionState(sessions[2], res, workout, sessions)!!
        val first = buildSessionState(sessions[0], res, workout, sessions)!!
        assertTrue(best.bestOutput)
        assertFalse(first.bestOutput)
        // Only the completed sessions of workout 7 count: 1 and 2.
        assertEquals(2, first.totalSessionsCount)
        assertEquals(8.948f, best.speed, 0.001f)
        // Level, then the kickboxing tag, then the southpaw tag.
        assertEquals(3, best.labels.size)
        assertEquals(R.string.label_workout_level_advanced, (best.labels[0] as WorkoutLabelState).labelResId)
        // The type tag is compared whole with what workoutTagFor returns, unlike the level and
        // stance entries, which are read as WorkoutLabelState resource ids.
        assertEquals(ScreenUtils.workoutTagFor(WorkoutType.KICKBOXING), best.labels[1])
        assertEquals(R.string.label_workout_tag_southpaw, (best.labels[2] as WorkoutLabelState).labelResId)
        // Without the workout's data there is no card.
        assertNull(buildSessionState(sessions[0], res, null, sessions))
    }
}
