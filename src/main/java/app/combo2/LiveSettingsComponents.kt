/*
 * Supplies text styles taken from MaterialTheme's typography, plus ExitWorkoutSection, which
 * renders the punch-to-start step. Each style is read at call time, so it follows the current
 * theme. The section reads its texts from the view model's flows and wires its buttons through
 * PunchToStartClickAction codes.
 */
package app.combo2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cynenix.android.R
import dalmevio.PunchToStartClickAction
import dalmevio.PunchToStartHint
import dalmevio.PunchToStartViewModel

/** The text styles of the settings and console screens, from the theme's typography. */
object LiveSettingsComponents {
    @Composable
    fun titleStyle(): TextStyle = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)

    @Composable
    fun bodyStyle(): TextStyle = MaterialTheme.typography.body1

    /** The profile header's second line (app/profile2/ProfileScreenKt2.kt). */
    @Composable
    fun subtitleStyle(): TextStyle = MaterialTheme.typography.subtitle2

    @Composable
    fun labelStyle(): TextStyle = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold)

    @Composable
    fun labelTextStyle(): TextStyle = MaterialTheme.typography.body2

    /**
     * Secondary labels use body2 in the theme's onSurface colour at 60% opacity, so they follow a
     * light or dark surface.
     */
    @Composable
    fun labelSecondaryTextStyle(): TextStyle = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f))

    @Composable
    fun primaryTextStyle(): TextStyle = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
    /**
     * Written new (the punch-to-start companion's screen, which app/navigation4/ScreenContentFactory.kt names and no
     * file holds): the step's label, title and detail, and the first commit's clicks (PunchToStartClickAction): the
     * step's action (2: next, the one-two's second tutorial, or the help page while help shows), rewatching the
     * tutorial on the punching steps (3), and exit (7).
     */
    @Composable
    fun ExitWorkoutSection(viewModel: PunchToStartViewModel) {
        // Each collectAsState recomposes the section when its flow changes; the values are string
        // resource ids that stringResource resolves below.
        val label = viewModel.labelFlow.collectAsState().value
        val title = viewModel.titleFlow.collectAsState().value
        val detail = viewModel.detailFlow.collectAsState().value
        val help = viewModel.helpVisibleFlow.collectAsState().value
        // step is read as a plain property; punching is true on HOW_TO_PUNCH and THROW_ONE_TWO
        // only.
        val punching = viewModel.step == PunchToStartHint.HOW_TO_PUNCH || viewModel.step == PunchToStartHint.THROW_ONE_TWO
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(label), style = labelStyle())
            Text(stringResource(title), Modifier.padding(top = 8.dp), style = titleStyle())
            Text(stringResource(detail), Modifier.padding(top = 8.dp), style = bodyStyle())
            // The main button is hidden only on PICK_UP_TRACKERS with help closed; with help open
            // it shows on every step.
            if (help || viewModel.step != PunchToStartHint.PICK_UP_TRACKERS) {
                // Only the label changes with help; the click code stays 2 either way, leaving the
                // view model to choose between help and next.
                val text = if (help) R.string.label_settings_help_center else R.string.label_punch_to_start_next
                Button(onClick = PunchToStartClickAction(2, viewModel), Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(stringResource(text)) }
            }
            if (punching) TextButton(onClick = PunchToStartClickAction(3, viewModel)) { Text(stringResource(R.string.label_punch_to_start_rewatch)) }
            // Exit shows on every step.
            TextButton(onClick = PunchToStartClickAction(7, viewModel)) { Text(stringResource(R.string.label_punch_to_start_exit)) }
        }
    }
}
