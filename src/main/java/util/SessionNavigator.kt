/*
 * Picks the screen a session opens on and navigates there through the helper's navigator.
 * Non-favorite sessions go to workout details. Favorites go to live settings only when the status
 * checker is ready, the console service reports connected and ready, and no mirror is connected;
 * otherwise they go to the video player.
 */
package util

import app.sync.ConsoleStatusChecker
import com.cynenix.android.screen.livesettings.DalmeVioParams
import app.braveren.LiveSettingsRoute
import navigation2.NavigationHelper
import app.filter.NavigationManager
import app.console3.ConsoleService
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
        // consoleId must be non-null on this path, or the !! throws.
        if (!favorite) {
            navigateToWorkoutDetails(navigationHelper, consoleId!!, rowId, navigationSource)
            return
        }
        if (featureFlags.isReady()) {
            // Reached only when the flag is enabled.
            val service = host
            // A null connection value counts as not connected.
            if (service.isConnected.value == true &&
                service.isReady.value as Boolean &&
                !mirrorConnected
            ) {
                navigateToLifeControls(navigationHelper, sessionType, tuning, consoleId!!, navigationSource)
                return
            }
        }
        navigateToVideoPlayer(navigationHelper, sessionType, tuning, consoleId, navigationSource)
    }

    private fun navigateToLifeControls(
        helper: NavigationHelper,
        sessionType: String?,
        tuning: String?,
        consoleId: Int,
        navigationSource: String,
    ) {
        // sessionType is passed as the video URL and tuning as the title, with punch tracking off
        // and the tutorial flag on.
        val params = DalmeVioParams(
            workoutId = consoleId,
            isPunchTracking = false,
            isTutorial = true,
            workoutVideoUrl = sessionType,
            title = tuning,
            navigationSource = navigationSource,
        )

        helper.navigator.navigate(
            LiveSettingsRoute.buildPath(params),
        )
    }

    private fun navigateToWorkoutDetails(
        helper: NavigationHelper,
        consoleId: Int,
        rowId: Int?,
        navigationSource: String,
    ) {
        // Only consoleId, rowId and the source are supplied; the two middle route arguments stay
        // null.
        helper.navigator.navigate(
            WorkoutDetailsRoute.buildRoute(
                consoleId,
                null,
                null,
                rowId,
                navigationSource,
            ),
        )
    }

    private fun navigateToVideoPlayer(
        helper: NavigationHelper,
        sessionType: String?,
        tuning: String?,
        consoleId: Int?,
        navigationSource: String,
    ) {
        // Unlike the other two targets, consoleId may still be null here, and the first route
        // argument is the fixed value 17.
        helper.navigator.navigate(
            VideoPlayerRoute.buildPath(
                17,
                consoleId,
                null,
                sessionType,
                tuning,
                navigationSource,
            ),
        )
    }
}
