/*
 * Declares the program-details screen as a navigation destination: white background, no top or
 * bottom bar, light theme, and a route template keyed by programId with a previewing flag. The two
 * builders produce concrete paths for that template, and neither title nor subtitle is taken from
 * the arguments.
 */
package app.navigation2

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import theme.BackgroundStyle
import util.LaunchMode

object ProgramDetailsDestination : ResultItem {
    override fun getId(): Int? = -1
    override fun getName() = "programDetails"
    override fun getVersion(): String = "1"
    override fun getRoute(): String = "/programDetail/{programId}?previewing={previewing}"
    override fun getBackgroundStyle() = BackgroundStyle.WHITE
    override fun hasTopBar(): Boolean = false
    override fun hasBottomBar(): Boolean = false
    override fun keepScreenOn(): Boolean = false
    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT
    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT
    override fun isModal(): Boolean = false
    override fun isFullScreen(): Boolean = false

    override fun getTitle(argument: Bundle?): String? = null
    override fun getSubtitle(argument: Bundle?): String? = null

    /**
     * Shortcut for the non-preview case, so buildDefaultPath("42") delegates and yields
     * "/programDetail/42?previewing=false".
     */
    fun buildDefaultPath(programId: String) = buildPath(programId, false)
    /**
     * The Boolean is written as "true" or "false", e.g. ("42", false) gives
     * "/programDetail/42?previewing=false", matching the {previewing} slot in getRoute().
     */
    fun buildPath(programId: String, previewing: Boolean) = "/programDetail/$programId?previewing=$previewing"
}
