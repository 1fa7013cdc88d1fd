/*
 * Draws the challenge results screen from any ChallengeHost. ResultsSummary is the outer layout:
 * an info button, the large points text and a label, then ResultsContent, then a Done button.
 * ResultsContent stacks a header image with the status, name, badge progress and a close button,
 * followed by one row per result item with ResultsDivider between them. The composables only read
 * host fields and call its clearSelection and onBackClick; they keep no state of their own.
 */
package app.challenge3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.x
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.components.ChallengeStatusLabel
import app.challenge.components.ChallengeSummaryStats
import app.challenge.results.ChallengeResultRow
import app.theme5.ContentInset
import app.theme5.DarkBackground
import app.theme5.DividerDark
import app.theme5.DividerLight
import app.theme5.LightBackground
import app.theme5.LightContent
import app.theme5.MaxContentWidth
import app.theme5.primaryText
import app.typography.displayFontFamily
import app.typography.secondaryFontFamily
import app.ui.buttons.CyneNixPrimaryButton
import app.ui.layout.SectionGap
import app.ui.modifier.insetPadding
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cynenix.android.R

@Composable
fun ResultsContent(
    state: ChallengeHost
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .insetPadding(ContentInset)
    ) {
        // A Box draws its children in declaration order, so the image is the backdrop and the
        // close icon, declared last, sits on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(270.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // Crop fills the 270dp header whatever the image's aspect ratio. The gradient drawable
            // shows while the image loads.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.path)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(
                    R.drawable.img_red_blue_white_gradient_background
                ),
                contentScale = ContentScale.Crop
            )

            ChallengeStatusLabel(state.title)

            // Long names are cut to two lines with an ellipsis. A lineHeight equal to the font
            // size keeps the two lines tight.
            Text(
                state.name,
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 54.dp,
                    end = 24.dp
                ),
                color = LightContent,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    fontSize = 44.sp,
                    fontFamily = displayFontFamily(),
                    lineHeight = 44.sp
                )
            )

            // Shows the host's Progress fields, pinned to the bottom of the header.
            ChallengeSummaryStats(
                title = state.status.title,
                subtitle = state.status.subtitle,
                progressNumber = state.status.progress,
                progressUrl = state.status.imageUrl,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        horizontal = 12.dp,
                        vertical = 20.dp
                    )
            )

            // Modifier order sets the sizes here. clickable comes before the outer padding, so the
            // tap target is 8 + 24 + 8 = 40dp. clip and background apply to the 24dp circle, and
            // the inner 6dp padding leaves a 12dp glyph. This icon and the Done button both call
            // onBackClick.
            Icon(
                Icons.Rounded.Close,
                contentDescription = stringResource(
                    R.string.action_description_close
                ),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable { state.onBackClick() }
                    .padding(8.dp)
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(LightContent)
                    .padding(6.dp),
                tint = DarkBackground
            )
        }

        SectionGap()
        // A divider always comes before the first row, even when items is empty.
        ResultsDivider()
        state.items.forEachIndexed { i, item ->
            ChallengeResultRow(item)
            // Dividers go only between rows and never after the last one. Three items give this
            // leading divider plus two more.
            if (i < state.items.lastIndex) {
                ResultsDivider()
            }
        }
    }
}

@Composable
fun ResultsSummary(
    state: ChallengeHost
) {
    // The width is capped at MaxContentWidth, and the background follows the light or dark
    // palette.
    Column(
        modifier = Modifier
            .widthIn(max = MaxContentWidth)
            .background(
                if (MaterialTheme.colors.isLight) LightBackground else DarkBackground
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The info button calls clearSelection, which in ChallengeDetailsViewModel navigates to
        // the challenge details route.
        IconButton(
            onClick = { state.clearSelection() },
            modifier = Modifier
                .align(Alignment.End)
                .padding(8.dp)
        ) {
            Icon(
                Icons.Rounded.Info,
                contentDescription = null
            )
        }

        // Here route holds the points text, such as "+25", shown in the large display font.
        Text(
            state.route,
            color = MaterialTheme.colors.primaryText,
            style = TextStyle(
                fontSize = 74.sp,
                fontFamily = displayFontFamily()
            )
        )

        Text(
            stringResource(
                R.string.label_points_earned_title_case
            ),
            color = MaterialTheme.colors.primaryText,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.x,
                fontFamily = secondaryFontFamily(),
                lineHeight = 22.sp
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        ResultsContent(state)

        // The weighted spacer takes the Column's leftover height, which pushes the Done button
        // toward the bottom when the height is bounded.
        Spacer(modifier = Modifier.weight(1f))

        CyneNixPrimaryButton(
            title = stringResource(R.string.label_done),
            spinnerModifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = state::onBackClick
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Draws a full-width 1dp line coloured for the light or dark theme.
 */
@Composable
fun ResultsDivider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(
                if (MaterialTheme.colors.isLight) DividerLight else DividerDark
            )
    )
}
