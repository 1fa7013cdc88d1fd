package app.music.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.Dimens
import typography.subtitleTextStyle
import typography.titleTextStyle

/**
 * Content of a music option row: icon, title and subtitle, plus a check icon when [showIcon] is set
 * @param iconRes The id for the icon representing the option, eg. no music
 * @param title This will be the text attached to the option
 * @param subtitle Secondary text shown under the title
 */
fun FeedFmOptionRow(
    backgroundColor: Color,
    onClick: () -> Unit,
    iconRes: Int,
    title: String,
    showIcon: Boolean,
    useTint: Boolean,
    subtitle: String,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(backgroundColor)
            .clickable { onClick() }
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Left: Icon, tinted only when requested
        Image(
            painter = painterResource(iconRes),
            modifier = Modifier
                .size(40.dp)
                .padding(3.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.c()).takeIf { useTint },
            contentDescription = title,
            contentScale = ContentScale.Fit,
        )

        // weight(1f) gives the text column all the width left after the fixed 40dp icons, so a
        // long title or subtitle stays between them and never pushes the check icon out of the
        // row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp)
        ) {
            Text(
                text = title,
                style = titleTextStyle(),
                color = MaterialTheme.colors.c(),
            )
            Text(
                text = subtitle,
                style = subtitleTextStyle(),
                color = MaterialTheme.colors.c(),
            )
        }

        // The check icon is drawn only when showIcon is true; without it the weighted column
        // stretches to the row end. Unlike the leading icon, its tint is applied whatever useTint
        // says.
        if (showIcon) {
            // Both images use title as content description, so a screen reader hears the title for
            // the option icon and again for the check.
            Image(
                painter = painterResource(2131230889),
                modifier = Modifier
                    .size(40.dp, 40.dp)
                    .padding(5.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.g()),
                contentDescription = title,
                contentScale = ContentScale.Fit,
            )
        }
    }
}
