/*
 * Checks that a stored environment choice is read back by a new storage and provider on the same
 * app, and that the provider gives PROD before anything is stored.
 */
package app.environment

import android.app.Application
import android.content.Context
import app.flags.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvironmentStorageTest {
    @Test
    fun chosenEnvironmentIsStoredAndReadBackThroughTheProvider() {
        val app = RuntimeEnvironment.getApplication()
        val storage = EnvironmentStorage(app)
        val provider = EnvironmentProvider(storage)
        assertEquals(Environment.PROD, provider.environment)
        storage.setEnvironment(Environment.STAGE)
        assertEquals(Environment.STAGE, EnvironmentProvider(EnvironmentStorage(app)).getEnvironment())
        // Anything but the exact names falls back to PROD.
        app.getSharedPreferences("EnvironmentPrefs", Context.MODE_PRIVATE).edit().putString("KEY_ENVIRONMENT", "stage").apply()
        assertEquals(Environment.PROD, storage.environment)
    }
}
