/*
 * Supplies the course list's helpers: aliases and extension shorthands over ScreenActions, a top
 * bar, a filter-sheet row and a LazyList builder for the course rows. The row builder merges two
 * lists into one keyed sequence. Each course row hands its data to onSelect through
 * TextInputForwarder, and each filter row toggles a style through FilterClickAction.
 */
package app.companion

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fitness.ui.CourseListItemState
import app.ui.components.topBar
import app.workout2.BoxingStyle
import com.cynenix.android.R

// The pieces that CourseFilter.kt's course list and filter sheet name and that stand nowhere else.

/** The course list's lifecycle (mode 0) and item (mode 1) handler, under the name the course list uses. */
internal typealias ScreenStateHandler = ScreenEventHandler

/** The course list's retry: load the courses again. */
fun ScreenActions.retryEvent() = onRetry()

/** The course list's back button. */
fun ScreenActions.onBackClick() = dismiss()

/** The course list's filter button: the view model opens the filter sheet. */
fun ScreenActions.onFilterClick() = onBack()

/** The weight of the filter sheet's title. */
internal val FontWeight.Companion.w: FontWeight get() = SemiBold

internal fun Modifier.background(color: Long): Modifier = background(Color(color.toULong()))

/** The course list's top bar: back, the title, and the button that opens the filter. */
@Composable
fun FilterTopBar(onBack: () -> Unit, onFilter: () -> Unit) {
    // topBar gets the programs title, back as its navigation click, and a list icon whose
    // description is read by accessibility services.
    topBar(
        title = stringResource(R.string.label_programs),
        onNavigationClick = onBack,
        actions = {
            IconButton(onClick = onFilter) { Icon(Icons.Filled.List, contentDescription = stringResource(R.string.button_course_filter)) }
        },
    )
}

/** One workout type of the filter sheet (0 boxing, 1 kickboxing), checked while it is selected; a click toggles it. */
@Composable
fun FilterOptionRow(state: OptionSelectViewModel, index: Int) {
    // Index 0 means boxing; any other index is treated as kickboxing.
    val style = if (index == 0) BoxingStyle.BOXING else BoxingStyle.KICKBOXING
    // selected is recomputed whenever the selected-options flow emits.
    val selected = style in state.getSelectedOptions().collectAsState().value
    // The action code is index + 2, so boxing sends 2 and kickboxing sends 3.
    val toggle = FilterClickAction(state, index + 2)
    // clickable comes before padding, so the whole padded row is the touch target.
    Row(Modifier.fillMaxWidth().clickable(onClick = toggle).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(if (index == 0) R.string.label_boxing_workouts else R.string.label_kickboxing_workouts), Modifier.weight(1f))
        // The checkbox runs the same toggle, so the row and the box cannot disagree.
        Checkbox(checked = selected, onCheckedChange = { toggle() })
    }
}

/**
 * The course list's rows (kind 0): the courses of the form list (the enrolled ones, or the ones to explore), then
 * the other filtered courses; a course's button hands its navigation data to onSelect.
 */
class SessionEventHandler(
    private val options: List<*>,
    private val filters: List<*>,
    private val onSelect: (Any?) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // filterIsInstance skips any element that is not a CourseListItemState.
        val first = options.filterIsInstance<CourseListItemState>()
        // Filtered courses already in the first list are dropped by uuid, since uuids key the lazy
        // items and must be unique: options A and B with filters B and C give rows A, B, C.
        val rest = filters.filterIsInstance<CourseListItemState>().filter { course -> first.none { it.uuid == course.uuid } }
        (first + rest).forEach { course -> scope.item(course.uuid) { CourseRow(course, onSelect) } }
    }
}

@Composable
private fun CourseRow(course: CourseListItemState, onSelect: (Any?) -> Unit) {
    val open = TextInputForwarder(course, onSelect, 0)
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(course.title, fontWeight = FontWeight.Bold)
        // The display subtitle is skipped when it equals the title, and an empty subtitle or
        // detail gets no line.
        if (course.getDisplaySubtitle() != course.title) Text(course.getDisplaySubtitle())
        if (course.subtitle.isNotEmpty()) Text(course.subtitle)
        if (course.detail.isNotEmpty()) Text(course.detail)
        // The button label comes from the course's resource id.
        TextButton(onClick = { open("") }) { Text(stringResource(course.buttonTextResourceId)) }
    }
}
