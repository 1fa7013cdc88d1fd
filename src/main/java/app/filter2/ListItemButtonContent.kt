/*
 * Builds the row content for an icon filter button: the icon URL comes from the controller by item
 * key, and the icon tint follows the shared selection state.
 */
package app.filter2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.IconFilterItem
import app.theme.appFontFamily
import app.ui.util.StringResources
import coil.compose.AsyncImage

// Button content: an optional icon, tinted by selection, followed by the item title
fun ListItemButtonContent(
    viewModel: ItemListController,
    items: List<IconFilterItem>,
    index: Int,
    selectedState: State<Set<IconFilterItem>>,
): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = b0.i_2.e,
        verticalAlignment = o1.c_2.A,
    ) {
        // No icon is drawn when formatLabel returns null for the item key, and a non-null result
        // is passed into the image request. The 6dp end padding sits inside the 20dp size, so the
        // icon draws in a 14dp by 20dp area. selectedState.value is read during composition, so a
        // selection change recomposes and retints the icon, and the contains check relies on
        // IconFilterItem equality.
        viewModel.formatLabel(items[index].key)?.let { iconUrl ->
            AsyncImage(
                model = p9.h_2(LocalContext.current).apply {
                    c = iconUrl
                    b()
                }.a(),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = 6.dp),
                contentScale = m2.i_2.c,
                colorFilter = ColorFilter.tint(
                    itemContentColor(selectedState.value.contains(items[index]))
                ),
            )
        }
        // Same title style as ButtonTitleContent, placed after the icon, or shown alone when there
        // is no icon.
        StringResources(
            value = stringResource(items[index].titleRes),
            padding = Modifier
                .padding(vertical = 4.dp),
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.w,
                fontFamily = appFontFamily(),
                lineHeight = 18.sp
            ),
            fontWeight = androidx.compose.ui.text.font.FontWeight.z,
        )
    }
}
