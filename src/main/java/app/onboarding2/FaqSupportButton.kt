/*
 * Builds the inside of a button as a lambda on RowScope, so it fits a Row-scoped content slot. The
 * lambda draws a full-width row: a label that takes all leftover width, then a right arrow at the
 * end. The caller fixes isActive when it builds the lambda. It changes only the arrow tint, black
 * when true and quadriary when false, while the label text and style stay the same.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.w
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme5.ThemeColorValues as ThemeColors
import app.typography.themeFontFamily
import com.cynenix.android.R

/**
 * Content of the FAQ and customer support button; the arrow's tint depends on [isActive].
 */
fun faqSupportButtonContent(isActive: Boolean): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all width the icon doesn't use, which pushes the arrow to the
        // far end. The style starts at 14sp and then copy replaces it, so the text renders at 16sp
        // with an 18sp line height.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(bottom = 2.dp)
                .weight(1f),
            text = stringResource(id = R.string.label_faq_and_customer_support),
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.w,
                fontFamily = themeFontFamily(),
                lineHeight = 18.sp
            ).copy(fontSize = 16.sp),
        )
        Box(contentAlignment = Alignment.Center) {
            // Padding after size(25.dp) shrinks the drawn arrow to 15dp by 25dp. The null
            // description leaves the icon out of accessibility, so the label alone names the
            // button.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .size(25.dp)
                    .padding(horizontal = 5.dp),
                tint = if (isActive) ThemeColors.black else ThemeColors.quadriary,
            )
        }
    }
}
