/*
 * Exercises the profile edit screen on /editProfile in a started activity with the app's component
 * and backend. Both tests seed the repository's profileState before the screen opens, so its
 * fields start from that profile. The first edits the name straight on ProfileViewModel and saves
 * with Update. The second types into the field and checks that the too-short error appears only
 * after Update and clears once a valid name is typed.
 */
package app.profile.ui2

import androidx.lifecycle.ViewModelProvider
import app.injection2.AppComponent
import app.profile5.UserProfileRepository
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.base.model.user.UserProfile
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The profile edit on its route from the program's start: the profile's fields show, Update saves them on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfileEditScreenTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theProfilesFieldsShowAndUpdateSavesThem() {
        val profiles = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerKUpper.get() as UserProfileRepository
        // Seeded before startAt, so these values are on screen when it first shows.
        profiles.profileState.value = UserProfile(userName = "boxer", firstName = "Ana")
        val activity = startAt("/editProfile")
        assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("Edit profile", "boxer", "Ana", "Update")))

        // The view model is fetched from the current back-stack entry's store, where the screen's
        // instance lives.
        val viewModel = ViewModelProvider(activity.navigationManager.navController!!.currentBackStackEntry!!)[ProfileViewModel::class.java]
        viewModel.nameState.value = "Boxer Two"
        // updateDirtyState follows the direct nameState change, and the idle lets the screen
        // settle before Update is clicked.
        viewModel.updateDirtyState()
        ScreenReader.idle()
        assertTrue(ScreenReader.click(activity, "Update"))
        // Saving goes over the backend, so the test polls, one idle step per round, until the
        // repository holds the new user name.
        awaitUntil("the profile saved") { ScreenReader.idle(1); profiles.profileState.value?.userName == "Boxer Two" }
    }

    @Test
    fun anEditGoesThroughTheFirstCommitsHandlerWhichChecksTheFieldAgainOnceUpdateHasFoundItWrong() {
        val profiles = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerKUpper.get() as UserProfileRepository
        profiles.profileState.value = UserProfile(userName = "boxer", firstName = "Ana")
        val activity = startAt("/editProfile")
        assertTrue(ScreenReader.type(activity, "B"))
        ScreenReader.idle()
        // A one-letter name raises no error while it is only typed.
        assertFalse(ScreenReader.texts(activity).contains("The name is too short."))
        assertTrue(ScreenReader.click(activity, "Update"))
        ScreenReader.idle()
        // Pressing Update checks the name and shows the error.
        assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).contains("The name is too short."))
        assertTrue(ScreenReader.type(activity, "Boxer Two"))
        ScreenReader.idle()
        // Once Update has found the name wrong, typing re-checks the field, so a valid name clears
        // the error at once.
        assertFalse(ScreenReader.texts(activity).contains("The name is too short."))
        assertTrue(ScreenReader.texts(activity).contains("Boxer Two"))
    }
}
