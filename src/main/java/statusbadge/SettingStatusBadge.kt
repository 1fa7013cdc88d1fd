/*
 * Shows status.name as given, with no string resource lookup or formatting.
 */
package statusbadge

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import syncstatus.SettingStatus

/** Small badge naming a setting's status at the end of its row. */
@Composable
fun SettingStatusBadge(status: SettingStatus) {
    Text(status.name)
}
