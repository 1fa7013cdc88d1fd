package com.cynenix.android.app

import app.core2.AppComponents
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest {
    companion object {
        /** Bugsnag refuses to start without a well-formed key; the app reads it from this setting. */
        @BeforeClass
        @JvmStatic
        fun setTheErrorReportingKey() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
        }
    }

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theStartedApplicationHandsOutItsSingletonsThroughKoinAndItsComponent() {
        val app = RuntimeEnvironment.getApplication() as App
        // Koin's single reaches the instance through SingleResolver, BaseApplication's getter,
        // IndexedProvider and the application component, and keeps it.
        val components = GlobalContext.get().get<AppComponents>()
        assertSame(app, components.application)
        assertSame(components, app.appComponents)
        assertSame(components, GlobalContext.get().get<AppComponents>())
    }
}
