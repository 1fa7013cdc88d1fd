/*
 * Starts at the sign-up user name route and checks that the step's texts are present without the
 * short-name error. It then clicks Done with the field left empty and checks that the error
 * appears while the route stays the same.
 */
package signup

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-up's user name step on its route from the program's start: Done with no name shows the name's error and stays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class UsernameScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun doneWithoutANameShowsItsError() {
        val activity = startAt("/userNameSignup")
        var texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Choose your user name", "User name", "Done")))
        // This is checked first, so the error's later appearance can only come from the click.
        assertTrue(texts.toString(), "The name is too short." !in texts)

        assertTrue(ScreenReader.click(activity, "Done"))
        ScreenReader.idle()
        texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), "The name is too short." in texts)
        // Staying on the same route shows that Done did not navigate on an empty name.
        assertEquals("/userNameSignup", activity.navigationManager.currentRoute())
    }
}
