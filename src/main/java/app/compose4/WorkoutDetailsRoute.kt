/*
 * Describes the workoutDetails navigation destination: fixed display settings, a route template
 * with one path argument and five query arguments, and buildRoute, which fills that template. The
 * -1 values buildRoute writes for absent ids are turned back into null by WorkoutDetailsViewModel
 * when it reads the arguments.
 */
package app.compose4

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import util.LaunchMode
import theme.BackgroundStyle

object WorkoutDetailsRoute : ResultItem {
    override fun getVersion(): String = "1"

    override fun getBackgroundStyle(): BackgroundStyle = BACKGROUND_COLOR

    override fun getName(): String = "workoutDetails"

    /**
     * The placeholder names here are the keys the view model reads from SavedStateHandle, so
     * renaming one means changing both sides.
     */
    override fun getRoute(): String =
        "/workoutDetails/{workoutId}?opponentUserId={opponentUserId}&opponentSessionId={opponentSessionId}&collectionId={collectionId}&navigationSource={navigationSource}&isViewMode={isViewMode}"

    override fun isFullScreen(): Boolean = false

    override fun isModal(): Boolean = false

    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT

    override fun hasBottomBar(): Boolean = false

    override fun hasTopBar(): Boolean = false

    override fun keepScreenOn(): Boolean = false

    override fun getId(): Int? = 501

    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT

    /**
     * Uses the workoutId argument as the title. Bundle.getInt returns 0 for a missing key, so a
     * bundle without it gives "0", and no bundle gives null.
     */
    override fun getTitle(bundle: Bundle?): String? {
        if (bundle != null) {
            return bundle.getInt("workoutId").toString()
        }
        return null
    }

    override fun getSubtitle(bundle: Bundle?): String? = null

    fun buildRoute(
        workoutId: Int, opponentUserId: Int? = null, opponentSessionId: Int? = null,
        collectionId: Int? = null, navigationSource: String, isViewMode: Boolean = false,
    ): String {
        // Absent ids become -1 because the route always carries every query key, and -1 is the
        // value the view model treats as absent.
        val resolvedOpponentUserId = opponentUserId ?: -1
        val resolvedOpponentSessionId = opponentSessionId ?: -1
        val resolvedCollectionId = collectionId ?: -1
        // Argument order and names must match getRoute(). For example, buildRoute(7,
        // navigationSource = "feed") gives
        // "/workoutDetails/7?opponentUserId=-1&opponentSessionId=-1&collectionId=-1&navigationSource=feed&isViewMode=false".
        return StringBuilder("/workoutDetails/")
            .append(workoutId)
            .append("?opponentUserId=")
            .append(resolvedOpponentUserId)
            .append("&opponentSessionId=")
            .append(resolvedOpponentSessionId)
            .append("&collectionId=")
            .append(resolvedCollectionId)
            .append("&navigationSource=")
            .append(navigationSource)
            .append("&isViewMode=")
            .append(isViewMode)
            .toString()
    }

    private val BACKGROUND_COLOR: BackgroundStyle = BackgroundStyle.WHITE
}
