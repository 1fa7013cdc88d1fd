/*
 * Runs the profile area's screens in a started activity with native graphics, the app's backend
 * and the splash held, navigating straight to each route. The profile tests poll with
 * ScreenReader.idle(1) plus drawWindow until the expected texts appear, because tabs and badges
 * show only once drawn and loaded. The badge test finds the sheet's icon-only close button by
 * walking Compose semantics trees, since it has no text to click. The other tests check three
 * things: weight and birthday refuse empty input, a typed birthday reaches the profile repository,
 * and a gender pick lands in the onboarding view model.
 */
package app.profile2

import androidx.lifecycle.ViewModelProvider
import app.onboarding.viewmodel.OnboardingViewModel
import app.workout2.Gender2
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.drawWindow
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.injection2.AppComponent
import app.profile5.UserProfileRepository
import com.cynenix.base.model.user.UserProfile
import java.time.LocalDate
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The profile's screens on their routes from the program's start: the profile (the first commit's, with its header and
 * its two tabs) on the backend's stand-in, a badge's sheet, its way to all achievements, which lists them; the weight's and the
 * birthday's checks and the birthday's save, the gender's choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTabsScreenTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theProfileShowsItsHeaderAndTabsAndAllAchievementsListsThem() {
        // The signed-in user's stored profile, which the activity tab's month reads.
        (((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerKUpper.get() as UserProfileRepository)
            .profileState.value = UserProfile(createdAt = LocalDate.now().minusMonths(2))
        // The bottom bar's profile: the activity tab, with the header and the user's completed workouts as they load.
        val activity = startAt("/profile/0")
        // The tab row lays its tabs out as it is drawn.
        fun shows(vararg texts: String) = ScreenReader.idle(1).let { drawWindow(activity); ScreenReader.texts(activity).containsAll(texts.toList()) }
        // The user name and the workout count load from the backend, so the check repeats until
        // every listed text is present.
        awaitUntil("the header, the tabs and the activity") { shows("alexr", "Activity", "Achievements", "2 workouts completed") }

        // Switching to the Achievements tab loads the badges, which the next wait covers.
        assertTrue(ScreenReader.click(activity, "Achievements"))
        awaitUntil("the achievements tab and the badges") { shows("1,000 Punches", "All achievements") }
        assertTrue(ScreenReader.click(activity, "All achievements"))
        ScreenReader.idle()
        assertEquals("/allAchievements?earned={earned}", activity.navigationManager.currentRoute())
        // Opened from the profile's link, the list gets earned as the string "false".
        assertEquals("false", activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.getString("earned"))
        // The list loads as the screen opens (the profile, with its own "1,000 Punches", gone).
        awaitUntil("every achievement listed") {
            // The wait ends only when the list's title and a badge show and the profile's link
            // text is gone, so the badge text seen is the list's own.
            ScreenReader.idle(1)
            ScreenReader.texts(activity).let { it.containsAll(listOf("Every achievement", "1,000 Punches")) && "All achievements" !in it }
        }
    }

    @Test
    fun aBadgeOpensItsSheet() {
        // Starting on tab 1 shows the badges without clicking a tab.
        val activity = startAt("/profile/1")
        // Counts the badge name's occurrences; the sheet repeats the name, so a count above the
        // starting one means the sheet is open.
        fun badgeTexts() = ScreenReader.idle(1).let { drawWindow(activity); ScreenReader.texts(activity).count { it == "1,000 Punches" } }
        awaitUntil("the badges") { badgeTexts() > 0 }
        val before = badgeTexts()
        // The badge's click (BadgeClickListener) opens the sheet whose content is ProfileAchievementContent: the badge's details.
        assertTrue(ScreenReader.click(activity, "1,000 Punches"))
        awaitUntil("the badge's sheet") { badgeTexts() > before }
        // While the sheet is up, pendingState is true and the route stays on the profile, so the
        // sheet is not a navigation destination.
        assertTrue(activity.navigationManager.pendingState.value)
        assertEquals("/profile/{tabIndex}", activity.navigationManager.currentRoute())

        // Its close button (an icon, no text: the clickable beside the sheet's details) runs ProfileCallback: the sheet closes.
        assertTrue(closeButtonBeside(activity, "1,000 Punches")())
        // Closing brings the count back to the starting number and clears pendingState.
        awaitUntil("the sheet closed") { badgeTexts() == before && !activity.navigationManager.pendingState.value }
    }

    /** The click of the textless clickable nearest above a node that shows [text] (the sheet's close button, not a row's). */
    private fun closeButtonBeside(activity: android.app.Activity, text: String): () -> Boolean {
        // Collects the unmerged semantics root of every Compose view under the decor view, so a
        // button's icon and a row's text stay separate nodes.
        val roots = mutableListOf<SemanticsNode>()
        fun views(view: View) {
            if (view is ViewRootForTest) roots += view.semanticsOwner.unmergedRootSemanticsNode
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i))
        }
        views(activity.window.decorView)
        // Flattens a tree into the node followed by all its descendants, depth-first.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // A node counts as textless when neither it nor any descendant carries a Text property.
        fun textless(node: SemanticsNode) = all(node).none { it.config.getOrNull(SemanticsProperties.Text) != null }
        // For each node showing the text, climbs its ancestors and records the first clickable,
        // textless child at the lowest ancestor that has one, with the climb depth. Depth 0 is a
        // child of the text's direct parent, so an icon beside the sheet's title beats a button
        // further up. minBy throws when no node qualifies, and the !! fails if the action is null.
        return roots.flatMap(::all).filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .mapNotNull { shown ->
                generateSequence(shown.parent) { it.parent }.withIndex().firstNotNullOfOrNull { (depth, up) ->
                    up.children.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && textless(it) }?.let { depth to it }
                }
            }.minBy { it.first }.second.config[SemanticsActions.OnClick].action!!
    }

    @Test
    fun theWeightIsCheckedBeforeItIsSaved() {
        val activity = startAt("/profileWeight")
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Your weight", "Save")))

        // No weight entered: Save shows the weight's error and stays.
        assertTrue(ScreenReader.click(activity, "Save"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).contains("That weight is too low."))
        // The route has not changed, so the failed check kept the screen open.
        assertEquals("/profileWeight", activity.navigationManager.currentRoute())
    }

    @Test
    fun theBirthdayIsCheckedBeforeItIsSaved() {
        val activity = startAt("/profileBirthday")
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Your birthday", "Save")))

        // No date entered: Save shows the date's error and stays.
        assertTrue(ScreenReader.click(activity, "Save"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).contains("Please enter a valid date."))
        // As with the weight, a failed check keeps the birthday screen on its route.
        assertEquals("/profileBirthday", activity.navigationManager.currentRoute())
    }

    @Test
    fun aValidBirthdayIsSavedToTheProfileAndTheScreenCloses() {
        val activity = startAt("/profileBirthday")
        // The month, the day and the year, each typed into the first empty field (BirthdayLoader kind 0 saves them).
        listOf("5", "14", "1990").forEach { assertTrue(ScreenReader.type(activity, it)); ScreenReader.idle() }
        // Save is pressed only after each part has been typed and idled, so every value sits in
        // its own field.
        assertTrue(ScreenReader.click(activity, "Save"))
        val profiles = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerKUpper.get() as UserProfileRepository
        // Saving goes through the backend, so the test polls until the repository holds the typed
        // date and the route has left the birthday screen.
        awaitUntil("the date saved and the screen closed") {
            ScreenReader.idle(1)
            profiles.profileState.value?.dateOfBirth == LocalDate.of(1990, 5, 14) && activity.navigationManager.currentRoute() != "/profileBirthday"
        }
    }

    @Test
    fun theGenderIsChosenOnItsScreen() {
        val activity = startAt("/profileGender")
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Your gender", "Male", "Female", "Save")))

        // Clicking Female only selects it; Save is never pressed.
        assertTrue(ScreenReader.click(activity, "Female"))
        ScreenReader.idle()
        val entry = activity.navigationManager.navController!!.currentBackStackEntry!!
        // The choice is read from the OnboardingViewModel scoped to the current entry, whose
        // subscriptionStatus holds the Gender2 value.
        assertEquals(Gender2.FEMALE, ViewModelProvider(entry)[OnboardingViewModel::class.java].subscriptionStatus.value)
    }
}
