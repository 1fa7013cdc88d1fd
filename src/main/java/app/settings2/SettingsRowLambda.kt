/*
 * Draws the status badge of a settings row from a Compose State of SettingStatus. switchId picks
 * the variant: 1 always shows the badge, and any other value hides it while the status is LOADING.
 */
package app.settings2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import statusbadge.SettingStatusBadge
import syncstatus.SettingStatus

/**
 * Row content of a settings row showing the current status badge.
 */
class SettingsRowLambda(
    private val statusState: State<SettingStatus>,
    private val switchId: Int
) {

    @Composable
    fun invoke(rowScope: RowScope) {
        // Both variants read statusState.value during composition, so the badge recomposes
        // whenever the status changes.
        when (switchId) {
            1 -> invoke1(rowScope)
            else -> invoke0(rowScope)
        }
    }

    @Composable
    private fun invoke0(rowScope: RowScope) {
        // No badge while loading
        if (statusState.value != SettingStatus.LOADING) {
            SettingStatusBadge(statusState.value)
        }
    }

    @Composable
    private fun invoke1(rowScope: RowScope) {
        SettingStatusBadge(statusState.value)
    }
}
