/*
 * Picks the Compose content for one settings item by switchId. 1 draws the full row, 2 the item
 * content and 3 the bare icon, while 0 or any other value draws the icon inside a 32dp box.
 */
package app.settings2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import o1.c_2
import settingsdetail.SettingsItemContent
import settingsicon.SettingsItemIcon
import settingsmodel.SettingsItem

/**
 * Composable content for a settings item, selected by [switchId].
 */
class SettingsSectionLambda(
    private val item: SettingsItem,
    private val switchId: Int = 0
) {

    @Composable
    fun invoke() {
        // switchId is fixed at construction, so an instance always draws the same variant. The
        // default 0 gives the boxed icon.
        when (switchId) {
            1 -> invoke1()
            2 -> invoke2()
            3 -> invoke3()
            else -> invoke0()
        }
    }

    @Composable
    private fun invoke0() {
        // Item icon inside a 32dp box
        Box(
            modifier = d_2.o(Modifier, 32f),
            contentAlignment = c_2.q
        ) {
            SettingsItemIcon(item)
        }
    }

    @Composable
    private fun invoke1() {
        SettingsItemRow(item)
    }

    @Composable
    private fun invoke2() {
        SettingsItemContent(item)
    }

    @Composable
    private fun invoke3() {
        SettingsItemIcon(item)
    }
}
