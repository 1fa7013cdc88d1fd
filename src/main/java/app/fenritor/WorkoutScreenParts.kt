/*
 * Builds a workout stack section in Jetpack Compose that is driven by a WorkoutStackState: its
 * observable values are collected into composition, and its callbacks receive user actions.
 * WorkoutStack stacks a header with an edit/done toggle, an add button and a fixed-height
 * reorderable list. The toggle and the add button appear only when the state is not locked and is
 * editable. Dragging goes from the reorderable library's list state to state.onMove, and drag
 * handles show only while isEditing is true. A scroll-to-end request is carried out on the outer
 * ScrollState and then acknowledged through state.onScrolledToEnd.
 */
package app.fenritor

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cynenix.android.R
import app.profile4.appFontFamily
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState
import app.combo2.buttonTextStyle
import app.combo2.captionTextStyle
import app.combo2.titleTextStyle
import app.theme5.AccentColor
import app.theme5.CardCornerRadius
import app.theme5.DragHandleColor
import app.theme5.ImageCornerRadius
import app.theme5.borderColor
import app.theme5.screenBackground
import app.theme5.textPrimary

/**
 * When addEnabled is false the button is drawn at half opacity and gets no click handler, so
 * onAddWorkout cannot fire.
 */
@Composable
private fun AddWorkoutButton(state: WorkoutStackState) {
    val addEnabled by state.addEnabled.collectAsState()
    val clickModifier = if (addEnabled) Modifier.clickable { state.onAddWorkout() } else Modifier

    // Modifier order matters here: the bottom padding sits outside the 48dp height, so the button
    // takes 64dp with a 48dp bordered face. The clip comes before the background and the clickable
    // so the fill and the press ripple stay inside the rounded corners.
    Row(
        modifier = Modifier
            .alpha(if (addEnabled) 1f else 0.5f)
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .height(48.dp)
            .border(1.dp, MaterialTheme.colorScheme.borderColor, RoundedCornerShape(CardCornerRadius))
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(MaterialTheme.colorScheme.background)
            .then(clickModifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = Icons.Rounded.Add,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp, end = 4.dp)
                .size(26.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.textPrimary)
        )

        Text(
            text = stringResource(R.string.label_add_workout),
            modifier = Modifier.padding(end = 12.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily(),
                lineHeight = 24.sp
            )
        )
    }
}

/**
 * The title takes all the width left over through weight(1f) and ends in an ellipsis when too
 * long, leaving the toggle at the right end.
 */
@Composable
private fun WorkoutStackHeader(state: WorkoutStackState) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        val title by state.title.collectAsState()
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp, bottom = 5.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleTextStyle()
        )

        val editEnabled by state.editEnabled.collectAsState()
        val isEditing by state.isEditing.collectAsState()
        // This uses the same lock/editable gate as the add button in WorkoutStack, so the two
        // appear or vanish together. editEnabled only dims and disables the toggle, and isEditing
        // switches its label between done and edit.
        if (!state.isLocked && state.isEditable) {
            val clickModifier = if (editEnabled) Modifier.clickable { state.onToggleEdit() } else Modifier
            // The 8dp padding sits inside the click area and enlarges the touch target. The offset
            // of 8dp right and 8dp up pulls the visible text back in line with the header's top
            // and right edges.
            Text(
                text = stringResource(if (isEditing) R.string.label_done else R.string.label_edit),
                modifier = Modifier
                    .alpha(if (editEnabled) 1f else 0.5f)
                    .offset(x = 8.dp, y = (-8).dp)
                    .then(clickModifier)
                    .padding(8.dp),
                color = AccentColor,
                textAlign = TextAlign.Right,
                maxLines = 1,
                style = buttonTextStyle().copy(fontWeight = FontWeight.SemiBold)
            )
        }
    }
}

/**
 * Declared on ColumnScope so the auto-stacking caption below can centre itself with
 * align(CenterHorizontally).
 */
@Composable
private fun ColumnScope.WorkoutList(state: WorkoutStackState) {
    val workouts by state.workouts.collectAsState()
    val lazyListState = rememberLazyListState()
    // The library calls this lambda as a dragged item passes another position. The new order only
    // shows if state.onMove updates the workouts flow, because the list is drawn straight from
    // that flow.
    val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
        state.onMove(from, to)
    }

    // Each row takes a fixed height, so the list is sized to show every workout at once
    Box(
        modifier = Modifier.height((85.5f * workouts.size).dp)
    ) {
        // The enclosing box is 85.5dp per workout: 4 workouts give 342dp, and an empty list gives
        // a 0dp box, so nothing of the list is visible.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(WorkoutListScrollConnection())
                .border(1.dp, MaterialTheme.colorScheme.borderColor, RoundedCornerShape(CardCornerRadius))
                .clip(RoundedCornerShape(CardCornerRadius)),
            state = lazyListState
        ) {
            // Items are keyed by id, and ReorderableItem takes the same key so the library can
            // match a dragged row to its entry. LazyColumn rejects duplicate keys, so ids must be
            // unique within workouts.
            items(workouts, key = { it.id }) { workout ->
                ReorderableItem(reorderableState, key = workout.id) {
                    // Each row collects isEditing itself, so toggling edit mode shows or hides
                    // every drag handle. No onClick is passed, so rows are not clickable here.
                    val isEditing by state.isEditing.collectAsState()
                    WorkoutRow(
                        imageUrl = workout.imageUrl,
                        title = workout.title,
                        subtitle = workout.subtitle,
                        showDragHandle = isEditing,
                        reorderableState = reorderableState,
                        itemScope = this
                    )
                }
            }
        }
    }

    // The caption appears below the list whenever autoStacking is true, whatever the lock or edit
    // state.
    if (state.autoStacking.collectAsState().value) {
        Text(
            text = stringResource(R.string.label_workout_auto_stacking),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily(),
                lineHeight = 22.sp
            )
        )
    }
}

/**
 * The row can also be used outside a reorderable list: with both reorder arguments left null, the
 * handle icon is only decoration. With onClick null, the row gets no click handler.
 */
@Composable
fun WorkoutRow(
    imageUrl: String?,
    title: String,
    subtitle: String,
    showDragHandle: Boolean,
    reorderableState: ReorderableLazyListState? = null,
    itemScope: ReorderableCollectionItemScope? = null,
    onClick: (() -> Unit)? = null
) {
    val clickModifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier

    // The background and clickable come before the padding, so the ripple covers the whole row.
    // With short text the row is 60dp image plus 2 × 12dp padding, which is 84dp tall.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .then(clickModifier)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads imageUrl asynchronously, fades it in once loaded, and crops it into a 60dp
        // rounded square.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(ImageCornerRadius)),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(12.dp))

        // The text column takes the width left between the two spacers, so long titles and
        // subtitles end in an ellipsis rather than pushing the handle off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 4.dp),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleTextStyle()
            )

            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = captionTextStyle()
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        if (showDragHandle) {
            // The handle only starts a drag when the row sits inside a reorderable list
            val handleModifier = if (reorderableState != null && itemScope != null) {
                // draggableHandle is a member of the item scope, so with is needed to call it.
                // Only the icon, not the whole row, starts a drag.
                with(itemScope) { Modifier.draggableHandle() }
            } else {
                Modifier
            }
            Image(
                imageVector = Icons.Rounded.Menu,
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .then(handleModifier),
                colorFilter = ColorFilter.tint(DragHandleColor)
            )
        }
    }
}

/**
 * scrollState belongs to the enclosing scroll container and is used only to serve scroll-to-end
 * requests.
 */
@Composable
fun WorkoutStack(state: WorkoutStackState, scrollState: ScrollState) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.screenBackground)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        WorkoutStackHeader(state)
        // A Spacer with only bottom padding acts as a 16dp gap between the header and the rest.
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
        if (!state.isLocked && state.isEditable) {
            AddWorkoutButton(state)
        }
        WorkoutList(state)
    }

    // While scrollToEnd stays true, the effect stays in composition and runs once, since its key
    // is Unit. It only starts again after the flag turns false and then true.
    if (state.scrollToEnd.collectAsState().value) {
        LaunchedEffect(Unit) {
            // maxValue is read when the animation starts. onScrolledToEnd is called only after the
            // animation finishes, and not at all if the effect is cancelled by leaving composition
            // first.
            scrollState.animateScrollTo(scrollState.maxValue)
            state.onScrolledToEnd()
        }
    }
}
