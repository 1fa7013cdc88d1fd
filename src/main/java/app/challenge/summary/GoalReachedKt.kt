/*
 * Builds a scrollable goal-reached summary screen in Compose from a GoalReachedUiState.
 * GoalReachedContent stacks a fixed-height header, an items card and a sections card, which can be
 * left out, in a column capped at a maximum width. Each card reads its header text and rows from
 * the state, calls renderSummary between two separators under the header, and puts separators only
 * between rows. The header layers its texts, image and back button in one Box and places them by
 * alignment and padding.
 */
package app.challenge.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.ClockChallengeText
import app.components.SectionHeader as ProfileMapper
import app.components.SummaryHeader
import app.items.SetupItem
import app.summary.renderSummary
import app.theme5.AppColors
import app.theme5.AppDimens
import app.theme5.AppTheme
import app.typography.bodyStyle
import app.typography.captionStyle
import app.typography.titleStyle
import app.ui.roundedCorners
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cynenix.android.R

@Composable
fun GoalReachedContent(state: GoalReachedUiState) {
    // The Box fills the width and centres the column at the top, so once the column hits
    // maxContentWidth it sits in the middle of wide screens.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // background comes before verticalScroll, so it fills the column's own bounds and does not
        // move with the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .widthIn(max = AppDimens.maxContentWidth)
                .background(AppTheme.getBackgroundColor(MaterialTheme.colors))
                .verticalScroll(rememberScrollState())
        ) {
                GoalHeader(state)
                ItemList(state)
                SectionList(state)

            // Leaves 32dp of space after the last card at the end of the scroll.
            Spacer(modifier = Modifier.height(32.dp))


        }
    }
}
@Composable
fun Separator() {
    // The colour depends on the theme: light uses secondaryText and dark uses darkDivider, drawn
    // as a full-width 1dp line.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(if (MaterialTheme.colors.isLight) AppColors.secondaryText else AppColors.darkDivider)
    )
}

@Composable
fun SectionList(state: GoalReachedUiState) {
    // Nothing is drawn when there are no sections
    val selections = state.sections() ?: return

    // The spacer comes after the early return, so a null sections list leaves no gap either.
    Spacer(modifier = Modifier.height(16.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .roundedCorners(AppDimens.cornerRadius)
    ) {
        // sectionsHeader() is called once for each slot, and its first, second and third values
        // fill top, body and bottom.
        ProfileMapper(
            top = state.sectionsHeader().first,
            body = state.sectionsHeader().second,
            bottom = state.sectionsHeader().third,
            secondary = false,
        )

        Separator()
        renderSummary()
        Separator()

        selections.forEachIndexed { index, item ->
            SetupItem(item)
            // A separator goes only between rows. With 3 selections, indexes 0 and 1 get one and
            // index 2 does not, giving 2. An empty list draws nothing after the lower separator.
            if (index < selections.count() - 1) {
                Separator()
            }
        }
    }
}
@Composable
fun ItemList(state: GoalReachedUiState) {
    Spacer(modifier = Modifier.height(16.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .roundedCorners(AppDimens.cornerRadius)
    ) {
        SummaryHeader(
            icon = null,
            title = state.itemsHeader().title,
            subtitle = state.itemsHeader().subtitle,
            caption = state.itemsHeader().caption,
            secondary = false,
        )
        Separator()
        renderSummary()
        Separator()

        state.items().forEachIndexed { index, item ->
            SetupItem(item)
            // items() is called again for this check on each row, so the count comes from the
            // state each time.
            if (index < state.items().size - 1) {
                Separator()
            }


        }

    }
}
@Composable
fun GoalHeader(state: GoalReachedUiState) {
    // The header is fixed at 430dp. Children default to TopCenter and are placed by top padding:
    // the name at 54dp and the 180dp image at 110dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(430.dp)
            .background(AppColors.headerBackground),
        contentAlignment = Alignment.TopCenter
            ) {
            // When challengeLabel() is null, no label is drawn.
            state.challengeLabel()?.let { ClockChallengeText(label = it) }

            // The name is held to two lines, with an ellipsis when it is longer.
            Text(
                text = state.getName(),
                modifier = Modifier
                    .padding(start = 32.dp, top = 54.dp, end = 32.dp),
                color = AppColors.headerText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = titleStyle()
            )


            // Loads state.image() with a crossfade. The goal_reached drawable shows while it
            // loads, and Crop fills the 180dp square.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.image())
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 110.dp)
                    .size(180.dp),
                placeholder = painterResource(R.drawable.goal_reached),
                contentScale = ContentScale.Crop
            )
            // TopStart overrides the Box's TopCenter default, which pins the button to the
            // top-left corner.
            IconButton(
                onClick = state::onBackClick,
                modifier = Modifier.align(Alignment.TopStart)
            ) {
                Icon(
                    painter = painterResource(R.drawable.goal_reached),
                    contentDescription = null,

                )


            }

            // The two bottom-aligned texts sit 58dp and 36dp above the bottom, so the primary text
            // is drawn above the secondary one.
            Text(
                text = state.primaryText(),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 58.dp),
                color = AppColors.headerText,
                textAlign = TextAlign.Center,
                style = bodyStyle()
            )
            Text(
                text = state.secondaryText(),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 36.dp),
                color = AppColors.secondaryText,
                textAlign = TextAlign.Center,
                style = captionStyle()
            )

        }




}
