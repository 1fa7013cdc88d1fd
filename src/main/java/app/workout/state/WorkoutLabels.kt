/*
 * Draws the small tag labels and the duration badge of workout cards. Both frame their content the
 * same way: outlined means a 1 dp border and filled means a background, each with 4 dp rounded
 * corners. The label takes its colours from its state and the theme's light or dark mode. The
 * badge uses the theme's onSurface for its frame and surface for its text when filled.
 */
package app.workout.state

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One label of a workout card (level, type or stance tag). Anything that is not a
 * WorkoutLabelState shows nothing. An outlined label draws only its border, a filled one its
 * background; the light or dark colours follow the theme.
 */
@Composable
fun WorkoutLabelState(label: Any?) {
    // The safe cast with an early return draws nothing for null or any other type, instead of
    // throwing.
    val state = label as? WorkoutLabelState ?: return
    val light = MaterialTheme.colors.isLight
    // isLight chooses between the state's two colour sets, and the same choice picks the text
    // colour below.
    val color = if (light) state.colorLight else state.colorDark
    val shape = RoundedCornerShape(4.dp)
    val frame = if (state.outlined) Modifier.border(1.dp, color, shape) else Modifier.background(color, shape)
    // A missing labelResId gives an empty but still framed label. uppercase() ignores the device
    // locale, so the text reads the same everywhere.
    Text(
        text = state.labelResId?.let { stringResource(it) }.orEmpty().uppercase(),
        modifier = frame.padding(horizontal = 6.dp, vertical = 2.dp),
        color = if (light) state.textColorLight else state.textColorDark,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * A workout's length badge: the number over its unit (minutes or rounds), at least the badge's
 * width and height; type 1 badges are outlined, the others filled.
 */
@Composable
fun DurationBadge(badge: Badge) {
    // onSurface frames the badge so it contrasts with the card surface behind it.
    val color = MaterialTheme.colors.onSurface
    val shape = RoundedCornerShape(4.dp)
    val frame = if (badge.outlined) Modifier.border(1.dp, color, shape) else Modifier.background(color, shape)
    // On a filled badge the text takes the surface colour to stand out from the onSurface fill. On
    // an outlined badge it matches the border.
    val textColor = if (badge.outlined) color else MaterialTheme.colors.surface
    // defaultMinSize only sets minimums, so longer text can grow the badge beyond its width and
    // height.
    Column(
        modifier = frame.defaultMinSize(minWidth = badge.width.dp, minHeight = badge.height.dp).padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null value shows an empty first row, so the unit line keeps its place below.
        Text(text = badge.value.orEmpty(), color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // With no subValue the badge is a single line.
        badge.subValue?.let { Text(text = it, color = textColor, fontSize = 8.sp) }
    }
}
