/*
 * Opens two challenge sheets directly by route, with the challenge placed in the path by the codec
 * that route decodes with. The test then checks the sheet's texts and where its button leads. One
 * running challenge serves both sheets: it has earned badge b2, which is Silver, and the
 * stack-points value 80 that the post-workout sheet shows.
 */
package app.challenge

import app.challenge3.PostWorkoutChallengeRoute
import app.workout2.TeamMode
import app.workout2.WorkoutMetric
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.base.model.Challenge
import java.net.URLEncoder
import java.time.LocalDateTime
import json.ParamsEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The challenge sheets on their routes from the program's start: a workout's points for the challenge, an earned badge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChallengeSheetsTest : WithTheSplashHeld() {
    /**
     * The earned id "b2" matches the Silver badge, and the final 80 is the value the post-workout
     * sheet shows as "+80".
     */
    private val challenge = Challenge(
        "c1", "Punch month", "Throw punches", LocalDateTime.now().minusDays(5), LocalDateTime.now().plusDays(10),
        "bg.png", "badge.png", "unearned.png", Challenge.Result(1200, listOf(Challenge.ResultRule(WorkoutMetric.PUNCHES, 2, 600, 1200))),
        null, listOf(Challenge.Badge("b1", "Bronze", "bronze.png", 100, 1), Challenge.Badge("b2", "Silver", "silver.png", 500, 2)),
        "b2", TeamMode.SOLO, listOf(Challenge.Rule(2, WorkoutMetric.PUNCHES)), 80
    )

    /**
     * The cast lets any ParamsEncoder encode this Challenge. URL encoding escapes characters such
     * as '/', so the encoded challenge stays a single path segment.
     */
    private fun argument(codec: ParamsEncoder<*>) = URLEncoder.encode((codec as ParamsEncoder<Any>).encode(challenge), "UTF-8")

    @Test
    fun theCelebrationShowsTheEarnedBadgeAndOpensTheAchievements() {
        val activity = startAt("/challengeCelebration/" + argument(BadgeEarnedChallenge.ADAPTER))
        awaitUntil("the celebration") { ScreenReader.idle(1); "Silver badge unlocked" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.texts(activity).toString(), "Punch month" in ScreenReader.texts(activity))

        assertTrue(ScreenReader.click(activity, "View Achievements"))
        ScreenReader.idle()
        // View Achievements leads to the profile route pattern.
        assertEquals("/profile/{tabIndex}", activity.navigationManager.currentRoute())
    }

    @Test
    fun thePostWorkoutUpdateShowsTheStacksPointsAndCloses() {
        val activity = startAt("/challengePostWorkout/" + argument(PostWorkoutChallengeRoute.service))
        awaitUntil("the update") { ScreenReader.idle(1); "+80" in ScreenReader.texts(activity) }
        // The post-workout sheet shows the challenge name in upper case, unlike the celebration.
        assertTrue(ScreenReader.texts(activity).toString(), "PUNCH MONTH" in ScreenReader.texts(activity))

        assertTrue(ScreenReader.click(activity, "Done"))
        ScreenReader.idle()
        // Done closes the sheet and leaves the held splash route current.
        assertEquals("/splash", activity.navigationManager.currentRoute())
    }
}
