/*
 * Returns Material's filled check icon for the selected row's mark.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the setup sheets: the checkmark of the selected row. */
object AppIcons {
    fun checkmark(): ImageVector = Icons.Filled.Check
}
