/*
 * Serves as the Hilt application root and field-injects three services into the application, so
 * each is obtained when the application starts.
 */
package com.cynenix.android.app

import app.analytics.AppAnalytics
import app.injection2.BaseApplication
import app.injection2.AppInitializer
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import timing.TimingService

@HiltAndroidApp
class App : BaseApplication() {

    @Inject lateinit var backgroundTimer: TimingService
    @Inject lateinit var appAnalytics: AppAnalytics
    @Inject lateinit var appSession: AppInitializer
}
