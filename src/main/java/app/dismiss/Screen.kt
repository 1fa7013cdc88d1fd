package app.dismiss

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** Written new (the first commit holds no such class): the icons of an editable label row (app/ui4/WeightedLabelContent). */
object Screen {
    /** The edit mark at the row's end (Material's Edit icon). */
    @Composable
    fun trailingIcon(): ImageVector = Icons.Filled.Edit
}
