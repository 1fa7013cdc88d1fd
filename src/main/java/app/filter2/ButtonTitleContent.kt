/*
 * Builds row content for a filter button that shows the title of the item at the given index,
 * styled at 14sp with an 18sp line height.
 */
package app.filter2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.TextFilterItem
import app.theme.appFontFamily
import app.ui.util.StringResources

/**
 * The list is indexed inside the returned lambda, so an index out of range throws when the content
 * is composed, not when this function is called.
 */
fun ButtonTitleContent(
    items: List<TextFilterItem>,
    index: Int
): @Composable RowScope.() -> Unit = {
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
