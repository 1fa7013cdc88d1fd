/*
 * Describes the session details screen to the navigation layer: a fixed name, id, version, route
 * pattern and display flags, plus a title taken from the launch arguments. buildRoute fills the
 * five placeholders of the pattern in the same order, so the two must be kept in step when a
 * parameter is added or renamed.
 */
package app.sessiondetail

import android.os.Bundle
import util.LaunchMode
import app.filter.ResultItem
import app.filter.ThemeMode
import theme.BackgroundStyle

object SessionDetailsDestination : ResultItem {
    override fun getName(): String = "workoutSessionDetails"

    override fun getId(): Int = 530

    override fun getVersion(): String = "1"

    override fun getBackgroundStyle(): BackgroundStyle = BackgroundStyle.WHITE

    override fun hasTopBar(): Boolean = true

    override fun getRoute(): String = "/sessionDetails/{sessionId}?showRatingPrompt={showRatingPrompt}&trackerDisconnectsCount={trackerDisconnectsCount}&firmwareVersions={firmwareVersions}&stackIds={stackIds}"

    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT

    override fun isModal(): Boolean = false

    override fun hasBottomBar(): Boolean = false

    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT

    override fun keepScreenOn(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun getSubtitle(arguments: Bundle?): String? = null

    /**
     * Bundle.getInt returns 0 for a missing key, so a bundle without sessionId gives the title
     * "0"; only a null bundle gives null.
     */
    override fun getTitle(arguments: Bundle?): String? =
        arguments?.getInt("sessionId")?.toString()

    fun buildRoute(
        sessionId: Int,
        showRatingPrompt: Boolean,
        trackerDisconnectsCount: Int,
        firmwareVersions: String,
        stackIds: List<String>
    ): String {
        // Stack ids are joined with dots, e.g. ["a","b"] gives "a.b" and an empty list gives an
        // empty value. So buildRoute(7, true, 2, "1.0", ["a","b"]) yields
        // "/sessionDetails/7?showRatingPrompt=true&trackerDisconnectsCount=2&firmwareVersions=1.0&stackIds=a.b".
        val joinedStackIds = stackIds.joinToString(".")
        return "/sessionDetails/$sessionId?showRatingPrompt=$showRatingPrompt" +
            "&trackerDisconnectsCount=$trackerDisconnectsCount" +
            "&firmwareVersions=$firmwareVersions" +
            "&stackIds=$joinedStackIds"
    }
}
