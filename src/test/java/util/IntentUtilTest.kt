/*
 * Checks the intents IntentUtil starts from the application context, read back in order from
 * Robolectric's started-activity queue.
 */
package util

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentUtilTest {
    @Test
    fun urlOpensInANewBrowsableTaskAndTextIsShared() {
        val app = RuntimeEnvironment.getApplication()
        IntentUtil.openUrl(context = app, url = "https://example.org/help")
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/help", view.dataString)
        // The browsable category limits the view intent to activities that accept links.
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE))
        // The flags are compared exactly, so any further flag set by openUrl would fail this
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, view.flags)

        IntentUtil.shareText(app, "my result")
        val share = shadowOf(app).nextStartedActivity
        // shareText starts a chooser, and the shared text is on the wrapped intent.
        assertEquals("my result", share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
