/*
 * Plain models and composables for the program detail screen. A week (Section) holds days
 * (Subsection), whose workouts, videos and tutorials the screen turns into TrainerCardState cards.
 * WorkoutCard draws workout cards and MediaCard draws videos and tutorials. The Colors extensions
 * and Palette supply colours, and StartProgramButton and ProgramAlertDialog cover joining and its
 * failure.
 */
package app.compose5

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.adapters2.Tutorial
import app.adapters2.Video
import app.program.Workout
import app.theme.cardBackground
import app.typography.appFontFamily
import app.typography.bodyStyle
import app.typography.captionStyle
import app.workout.state.Badge as CardStat
import app.workout.state.WorkoutLabelState as WorkoutTag
import app.style.topBarBackground
import coil.compose.AsyncImage
import com.cynenix.android.R
import theme.secondaryText

// Written new: what the program detail screen (app/compose5/ProgramScreenKt.kt) draws with and that stands nowhere in the
// first commit, in its plainest form, with only what the screen calls.

/** A week of the program's schedule, as the screen shows it (ProgramScreenKt's toUiModel). */
data class Section(val name: String, val subsections: List<Subsection>)

/** A day of a week: its workouts (app.program.Workout), videos and tutorials, as the loaded day holds them. */
class Subsection(val name: String, val length: Int, val description: String, workouts: List<*>, videos: Any, tutorials: Any) {
    /**
     * Every element is cast to the program's Workout; an element of another type throws
     * ClassCastException when the day is built.
     */
    val workouts: List<Workout> = workouts.map { it as Workout }
    /**
     * Videos and tutorials arrive untyped and must be Lists of Video and of Tutorial; otherwise
     * building the day throws ClassCastException.
     */
    val videos: List<Video> = (videos as List<*>).map { it as Video }
    val tutorials: List<Tutorial> = (tutorials as List<*>).map { it as Tutorial }
}

/** A card of a day's workout, video or tutorial. */
data class TrainerCardState(
    val id: String,
    val trainer: CardStat?,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val coordinatesWithRoot: List<WorkoutTag>,
    val isCompleted: Boolean,
    val isLocked: Boolean,
    val isEnabled: Boolean,
    val workoutQuickActionItems: Any?,
    val durationText: String?,
    val splits: Any?,
    val workoutType: Any?,
    val durationInMins: Int,
    val splitTime: Int,
    val isSplitTime: Boolean,
    val isHighlighted: Boolean,
)

/** The program screen's colours. */
object Palette {
    /**
     * Light and dark outline shades; difficultyTag hands both to the tag so it can follow the
     * current theme.
     */
    val outlineLight = Color(0xFFDDDDE2)
    val outlineDark = Color(0xFF3A3A40)
    val dividerDark = Color(0xFF2C2C30)
    val progressTrack = Color(0xFFE4E4EA)
    val destructive = Color(0xFFD32F2F)
    val kicksTagBackground = Color(0xFFFFE9D6)
    val kicksTagContent = Color(0xFF8A3B00)
    val kicksTagBorder = Color(0xFFE07A2E)
}

// The theme's colours under the names the screen calls (f: text, k: the screen's background, a: a day's card).
fun Colors.f() = onSurface
/**
 * k resolves to the theme's background colour.
 */
fun Colors.k() = background
fun Colors.a() = surface
/**
 * Tab content uses the same onSurface colour as f.
 */
fun Colors.tabContent() = onSurface
fun Colors.cardBackground() = cardBackground
fun Colors.secondaryText() = secondaryText
/**
 * The style's top bar colour is a packed Long, turned into a Color through its ULong value.
 */
fun Colors.topBarBackground() = Color(topBarBackground.toULong())

/**
 * A small 12 sp caption style with 16 sp line height in the app's font; it is composable because
 * the font family comes from a composable.
 */
@Composable
fun detailStyle() = TextStyle(fontSize = 12.sp, fontFamily = appFontFamily(), lineHeight = 16.sp)

/**
 * The filled back arrow from the Material icon set.
 */
fun backIcon(): ImageVector = Icons.Filled.ArrowBack

/**
 * Each level carries the string resource id of its label, not the text itself.
 */
enum class Difficulty(val label: Int) {
    BEGINNER(R.string.label_workout_level_beginner),
    INTERMEDIATE(R.string.label_workout_level_intermediate),
    ADVANCED(R.string.label_workout_level_advanced),
    OPEN(R.string.label_workout_level_open),
}

/** A workout's level as an outlined tag. */
fun difficultyTag(difficulty: Difficulty) =
    WorkoutTag(difficulty.label, true, Color.Transparent, Color.Transparent, Palette.outlineDark, Palette.outlineLight)

/** A workout's card: its image, title, trainer and date, tags and rounds; a click hands the card back. */
@Composable
fun WorkoutCard(card: TrainerCardState, onLongClick: () -> Unit, onClick: (TrainerCardState) -> Unit) {
    // A card whose isEnabled is false ignores taps. A tap hands the whole card to onClick, so the
    // caller picks the action from its fields.
    Row(
        Modifier.fillMaxWidth().clickable(enabled = card.isEnabled) { onClick(card) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 64 dp square thumbnail loaded by Coil from imageUrl, cropped to fill the square.
        AsyncImage(model = card.imageUrl, contentDescription = null, modifier = Modifier.size(64.dp), contentScale = ContentScale.Crop)
        // weight(1f) gives the text column all the width left over, which keeps the trainer text
        // at the row's end.
        Column(Modifier.padding(horizontal = 8.dp).weight(1f)) {
            Text(card.title, style = bodyStyle())
            Text(card.subtitle, color = MaterialTheme.colors.secondaryText(), style = captionStyle())
            Row {
                card.coordinatesWithRoot.forEach { tag ->
                    val light = MaterialTheme.colors.isLight
                    Text(
                        tag.labelResId?.let { stringResource(it) } ?: "",
                        Modifier.padding(end = 4.dp, top = 4.dp)
                            .border(1.dp, if (light) tag.textColorLight else tag.textColorDark, RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp),
                        color = if (light) tag.textColorLight else tag.textColorDark,
                        style = captionStyle(),
                    )
                }
            }
        }
        // No trainer means no trailing text. A null subValue leaves just the value followed by a
        // space.
        card.trainer?.let { Text("${it.value} ${it.subValue ?: ""}", style = captionStyle()) }
    }
}

/** A video's or tutorial's row: its title and length. */
@Composable
fun MediaCard(card: TrainerCardState, flat: Boolean, onClick: () -> Unit) {
    // Flat rows get 8 dp padding and others 12 dp. The whole row is clickable, and the padding
    // comes after clickable so it lies inside the touch area.
    Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(if (flat) 8.dp else 12.dp)) {
        Text(card.title, style = bodyStyle())
        // The length line is left out when durationText is null.
        card.durationText?.let { Text(it, color = MaterialTheme.colors.secondaryText(), style = captionStyle()) }
    }
}

/** The bar's button of a previewed program: joining it (SummaryButtonLambda's ScreenAction kind 0). */
@Composable
fun StartProgramButton(state: ProgramDetailViewModel) {
    // A tap asks the view model to join the program; the button has no disabled state of its own.
    Button(onClick = { state.joinProgram() }, modifier = Modifier.fillMaxWidth().padding(16.dp).height(46.dp)) {
        Text(stringResource(R.string.program_detail_join))
    }
}

/** A join or leave that failed. */
@Composable
fun ProgramAlertDialog(onDismiss: () -> Unit) {
    // Both a dismiss request outside the dialog and the OK button call onDismiss, so either closes
    // it the same way.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(R.string.program_detail_change_failed)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.label_ok)) } },
    )
}
