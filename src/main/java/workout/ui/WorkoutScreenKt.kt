/*
 * Defines a sample New Releases shelf and a composable that draws a home section as a column. The
 * column holds a header row with the title and an optional round button, a 12dp gap, then either
 * the section's empty state or a horizontal list. The list body comes from LazyRowBlock, which
 * receives the section, the spacing and both click callbacks.
 */
package workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.console4.HeroWorkoutList
import app.console4.HomeSection
import app.console4.WorkoutList
import app.workout.state.Badge
import app.workout.state.TrainerCardState
import app.shelves.ShelfType
import app.profile3.LazyRowBlock
import app.section.SectionEmptyState
import dimens.ItemLambdas
import app.util2.CalendarSessionList
import typography.appFontFamily
import app.workout2.WorkoutType

// Sample shelf data
val newReleasesState = WorkoutList(
    0,
    "New Releases",
    true,
    listOf(
        TrainerCardState(
            0,
            Badge(1, "8", "RNDS"),
            "Full Body Workout",
            "Jordan Vale • 7/30/21",
            "www.google.com",
            emptyList(),
            false,
            false,
            false,
            WorkoutType.BOXING,
            false,
            "5 Mins",
            "www.google.com",
            "Riley",
            20,
            0,
            false,
            true
        )
    ),
    null,
    ShelfType.NEW_RELEASES
)

/**
 * onBackClick is wired only to the header button, which appears only when hasMoreArrow() is true.
 * onClick and onItemClicked are passed unchanged to LazyRowBlock.
 */
@Composable
fun showScreen(
    state: HomeSection,
    spacing: Float,
    onBackClick: () -> Unit = {},
    onClick: (HeroWorkoutList) -> Unit = {},
    onItemClicked: (HeroWorkoutList) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        // Header Row (title + arrow button)
        Row(
            modifier = Modifier.padding(end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the title take all the width the button leaves, so a long title is
            // cut to one line with an ellipsis instead of pushing the button away. The copy raises
            // the base 16sp size to 20sp and keeps the 24sp line height.
            Text(
                text = state.title,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontFamily = appFontFamily(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    lineHeight = 24.sp
                ).copy(fontSize = 20.sp)
            )
            if (state.hasMoreArrow()) {
                // The button has no content, so it shows only a 28dp circle in the theme's primary
                // color.
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier
                        .background(MaterialTheme.colors.primary, CircleShape)
                        .size(28.dp)
                ) {
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // An action from getAction() replaces the list with SectionEmptyState, and the list is
        // drawn as the fallback when the action is null.
        state.getAction()?.let {
            SectionEmptyState(it, false)
        } ?: CalendarSessionList.HorizontalList(
            contentPadding = ItemLambdas.listContentPadding,
            content = { LazyRowBlock(state, spacing, onClick, onItemClicked).invoke(this) },
        )
    }
}
