/*
 * Renders a program section: a one-line title with a round arrow button, an optional subtitle,
 * then a horizontal row of program cards built from the section's card states. Clicks leave the
 * composable only through its two callbacks: a card click carries both the section and the tapped
 * card, and the arrow click carries nothing. It also defines a fixed two-card section built from
 * literal values.
 */
package app.fitness.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.CourseCardDefaults
import app.console4.CourseItem
import app.theme.appFontFamily
import app.util2.HorizontalList
import app.workout.state.TextToggleState
import com.cynenix.android.R

/**
 * Draws a single section; the title and subtitle are each skipped when null, while the arrow
 * button and the card row are always composed, even when the card list is empty.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun CourseSection(
    courseSectionState: CourseItem,
    onCardClicked: (courseSectionState: CourseItem, cardState: CourseListItemState) -> Unit,
    onMoreArrowClicked: () -> Unit
) {
    // Vertical padding of 12dp separates stacked sections; horizontal insets are set per child,
    // 16dp on the texts and 12dp at the header row's end, so the arrow clears the edge.
    Column(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        Row(Modifier.padding(end = 12.dp)) {
            // The copy replaces the base size, so the title draws at 20sp on a 24sp line height,
            // bold and cut to one line.
            courseSectionState.title?.let {text ->
                Text(
                    text,
                    modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily(),
                        lineHeight = 24.sp,
                    ).copy(fontSize = 20.sp),
                )
            }
            // The weighted title, or without one the weighted spacer, pushes the arrow button to
            // the row's end edge whatever the title's length.
            if (courseSectionState.title == null) Spacer(Modifier.weight(1f))
            // This modifier gives the button its primary-color circle and its 28dp size; a click
            // only invokes onMoreArrowClicked, with no section or card passed.
            IconButton(
                onClick = onMoreArrowClicked,
                modifier = Modifier.background(MaterialTheme.colors.primary, CircleShape).size(28.dp),
            ) {
                // Labelled with the list it opens, as a screen reader (and a click by text) finds it.
                Icon(Icons.Filled.KeyboardArrowRight, contentDescription = stringResource(R.string.label_all_programs))
            }
        }
        // Without a subtitle nothing is composed here; with one, it draws at an effective 16sp
        // semibold on a 22sp line height, cut to two lines.
        courseSectionState.subtitle?.let { text ->
            Text(
                text,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                maxLines = 2,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily(),
                    lineHeight = 22.sp,
                ).copy(fontSize = 16.sp),
            )
        }
        Box(Modifier.fillMaxWidth()) {
            HorizontalList(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = CourseCardDefaults.ContentPadding,
            ) {
                // Each card state becomes one lazy item, and its click hands back the whole
                // section together with the card, so the handler can tell which section the card
                // belongs to.
                items(courseSectionState.cardStates) { cardItem ->
                    CourseListItem(cardItem, onClick = { onCardClicked(courseSectionState, cardItem) })
                }
            }
        }
    }
}


/**
 * Literal section with id 0 and two cards that differ in image, progress and workout counts; both
 * leave isOptedIn and nextWorkout null, so getDisplaySubtitle returns their title, "2 Week", for
 * each.
 */
val defaultCourseSection = CourseItem(
    id = 0,
    title = "Get on track with Programs",
    subtitle = "Remove the guesswork and start crushing your goals with fighter-made training plans.",
    cardStates = listOf(
        CourseListItemState(
            uuid = "0d2acc93-c0e7-43cc-85e9-83c274c9e0d8",
            version = null,
            title = "2 Week",
            subtitle = "Beginner Boxing",
            detail = "6 days total \u2022 Beginner",
            imgUrl = "https://media.example/home/mhs_images/path_card_images/prospect_path_home_card_img_v1.png",
            progress = 34,
            totalWorkouts = 30,
            completedWorkouts = 15,
            isOptedIn = null,
            navigationData = TextToggleState("", false),
            isPath = false,
            numberOfWeeks = 5,
            nextWorkout = null,
            buttonTextResourceId = R.string.label_explore_program,
        ),
        CourseListItemState(
            uuid = "0d2acc93-c0e7-43cc-85e9-83c274c9e0d8",
            version = null,
            title = "2 Week",
            subtitle = "Beginner Boxing",
            detail = "6 days total \u2022 Beginner",
            imgUrl = "https://media.example/home/mhs_images/path_card_images/kickboxing_path_home_card_v1.png",
            progress = 0,
            totalWorkouts = null,
            completedWorkouts = null,
            isOptedIn = null,
            navigationData = TextToggleState("", false),
            isPath = false,
            numberOfWeeks = 5,
            nextWorkout = null,
            buttonTextResourceId = R.string.label_explore_program,
        ),
    ),
)
