package app.sessiondetail

import android.os.Bundle
import util.LaunchMode
import app.filter.ResultItem
import app.filter.ThemeMode
import theme.ThemeColor

object SessionDetailsDestination : ResultItem {
    override val name: String
        get() = "workoutSessionDetails"

    override val id: Int
        get() = 530

    override val routeVersion: String
        get() = "1"

    override val statusBarColor: ThemeColor = ThemeColor.WHITE

    override val isTrackable: Boolean = true

    /**
     * Placeholder names must match the query keys built in buildRoute and the keys read from
     * arguments.
     */
    override val route: String
        get() = "/sessionDetails/{sessionId}?showRatingPrompt={showRatingPrompt}&trackerDisconnectsCount={trackerDisconnectsCount}&firmwareVersions={firmwareVersions}&stackIds={stackIds}"

    override val launchMode: LaunchMode
        get() = LaunchMode.DEFAULT

    override val isModal: Boolean
        get() = false

    override val requiresAuth: Boolean
        get() = false

    override val themeMode: ThemeMode
        get() = ThemeMode.LIGHT

    override val keepScreenOn: Boolean
        get() = false

    override val isFullScreen: Boolean
        get() = false

    override fun screenTitle(arguments: Bundle?): String? = null

    override fun screenId(arguments: Bundle?): String? =
        arguments?.getInt("sessionId")?.toString()

    fun buildRoute(
        sessionId: Int,
        showRatingPrompt: Boolean,
        trackerDisconnectsCount: Int,
        firmwareVersions: String,
        stackIds: List<String>
    ): String {
        // Stack ids are joined with '.', so an id containing '.' cannot be split back apart; an
        // empty list gives an empty value.
        val joinedStackIds = stackIds.joinToString(".")
        // Values are inserted without URL encoding, so firmwareVersions containing '&', '?' or '='
        // would corrupt the query.
        return "/sessionDetails/$sessionId?showRatingPrompt=$showRatingPrompt" +
            "&trackerDisconnectsCount=$trackerDisconnectsCount" +
            "&firmwareVersions=$firmwareVersions" +
            "&stackIds=$joinedStackIds"
    }
}
