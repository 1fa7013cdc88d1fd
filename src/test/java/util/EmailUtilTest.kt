/*
 * Calls EmailUtil.reportBug and reads the chooser it starts from Robolectric's shadow application,
 * unwrapping the SENDTO mail inside. The first call passes true and must carry console lines after
 * the user id. The second passes false and must end at the user id.
 */
package util

import android.app.Application
import android.content.Intent
import app.console6.ConsoleInfo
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
class EmailUtilTest {
    @Test
    fun bugReportMailCarriesTheDeviceAndConsoleLines() {
        val app = RuntimeEnvironment.getApplication()
        val console = ConsoleInfo("2.1", "9", "SN-7", false, true, false, "bt", "wifi")
        EmailUtil.reportBug(app, "u-1", true, console)
        val chooser = shadowOf(app).nextStartedActivity
        // The started intent is a chooser, and the mail itself is its EXTRA_INTENT.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("reportbug@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The time is on the 12-hour clock, as its AM/PM marker says.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.matches(Regex(".* at (0[1-9]|1[0-2]):\\d\\d:\\d\\d (AM|PM)\\)")))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The lines follow in a fixed order: user id, then the console's serial, then its version.
        assertTrue(body.contains("\nUser id: u-1\nConsole S/N: SN-7\nConsole Version: 2.1"))

        // Each call starts its own chooser, so nextStartedActivity returns this call's intent.
        EmailUtil.reportBug(app, "u-1", false, console)
        val plain = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // With false the body ends right after the user id, so no console lines are added.
        assertTrue(plain.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\nUser id: u-1"))
    }
}
