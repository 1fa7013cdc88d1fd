package com.cynenix.android.app

import analytics.Analytics
import app.injection2.BaseApplication
import core.SessionEventHandler
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import timing.TimingService

/**
 * Field injection here makes Hilt create these services when the application starts, though
 * nothing in this class reads them.
 */
@HiltAndroidApp
class App : BaseApplication() {

    @Inject lateinit var backgroundTimer: TimingService
    @Inject lateinit var appAnalytics: Analytics
    @Inject lateinit var appSession: SessionEventHandler
}
