package util

import app.sync.ConsoleStatusChecker
import com.cynenix.android.screen.livesettings.DalmeVioParams
import app.braveren.LiveSettingsRoute
import navigation2.NavigationHelper
import app.filter.NavigationManager
import service.ConsoleService
import serviceimpl.ConsoleServiceImpl
import videoplayer.VideoPlayerRoute
import app.compose4.WorkoutDetailsRoute

class SessionNavigator(
    val host: ConsoleService,
    val featureFlags: ConsoleStatusChecker,
) {

    fun navigateToSession(
        navigationHelper: NavigationHelper,
        sessionType: String?,
        tuning: String?,
        consoleId: Int?,
        rowId: Int?,
        favorite: Boolean,
        navigationSource: String,
        mirrorConnected: Boolean = false,
    ) {
        if (!favorite) {
            // A non-favorite always goes to workout details, and consoleId must be non-null or
            // this throws.
            navigateToWorkoutDetails(navigationHelper, consoleId!!, rowId, navigationSource)
            return
        }
        if (featureFlags.isEnabled()) {
            // The cast throws unless host is a ConsoleServiceImpl; it is reached only when the
            // flag is enabled.
            val service = host as ConsoleServiceImpl
            // Live controls need the console connected and ready and no mirror connected;
            // otherwise playback falls through to the video player.
            if (service.isConnected.value == true &&
                service.isReady.value as Boolean &&
                !mirrorConnected
            ) {
                navigateToLifeControls(navigationHelper, sessionType, tuning, consoleId!!, navigationSource)
                return
            }
        }
        // The video player accepts a null consoleId, unlike the other two routes.
        navigateToVideoPlayer(navigationHelper, sessionType, tuning, consoleId, navigationSource)
    }

    private fun navigateToLifeControls(
        helper: NavigationHelper,
        sessionType: String?,
        tuning: String?,
        consoleId: Int,
        navigationSource: String,
    ) {
        val params = DalmeVioParams(
            classId = consoleId,
            testMode = false,
            instructor = true,
            typeVideo = sessionType,
            typeAudio = tuning,
            refererPage = navigationSource,
        )

        NavigationManager.navigate(
            helper.navController,
            LiveSettingsRoute.buildPath(params),
            null,
            62
        )
    }

    private fun navigateToWorkoutDetails(
        helper: NavigationHelper,
        consoleId: Int,
        rowId: Int?,
        navigationSource: String,
    ) {
        NavigationManager.navigate(
            helper.navController,
            WorkoutDetailsRoute.buildRoute(
                consoleId,
                null,
                null,
                rowId,
                navigationSource,
                32,
            ),
            null,
            62,
        )
    }

    private fun navigateToVideoPlayer(
        helper: NavigationHelper,
        sessionType: String?,
        tuning: String?,
        consoleId: Int?,
        navigationSource: String,
    ) {
        NavigationManager.navigate(
            helper.navController,
            VideoPlayerRoute.buildPath(
                17,
                consoleId,
                null,
                sessionType,
                tuning,
                navigationSource,
            ),
            null,
            62,
        )
    }
}
