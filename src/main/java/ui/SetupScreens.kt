/*
 * Composables for one step of the console setup's instructions. ConsoleInstructionsScreen lays out
 * a padded column and invokes the step handler once for each of the two kinds. The header and the
 * content only display the owner's state, and both buttons pass their action codes to
 * LanveLinStepAction, so moving between steps is handled there, not in these screens.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cynenix.android.R
import lanvelin.DrillInfoCompanion
import lanvelin.LanveLinStepAction
import lanvelin.LanveLinStepHandler

/*
 * Written new: the console setup's instruction step (`/lanveLinInstructions/{screenIndex}`), under the names that the
 * first commit's restart lambda (lanvelin/LanveLinStepHandler.java: kind 0 the header, any other the step) calls; its
 * buttons run the first commit's step actions (lanvelin/LanveLinStepAction.java: 0 back, 1 the next step or, after the
 * last, out of every step).
 */

/** The step's screen: its header and its content, through the first commit's restart lambda. */
@Composable
fun ConsoleInstructionsScreen(owner: DrillInfoCompanion) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // A handler is built anew on every composition and invoked with the current composer and
        // changed flags of 0, so what it draws is composed inside this Column.
        LanveLinStepHandler(owner, 0, 0).invoke(currentComposer, 0)
        LanveLinStepHandler(owner, 0, 1).invoke(currentComposer, 0)
    }
}

/** Back, and where the step stands among the steps. */
@Composable
fun ConsoleConnectionHeader(owner: DrillInfoCompanion) {
    TextButton({ LanveLinStepAction(owner, 0).invoke() }) { Text(stringResource(R.string.button_console_instruction_back)) }
    // stepIndex counts from zero, so the first of three steps shows as 1 of 3.
    Text(stringResource(R.string.label_console_instruction_step, owner.stepIndex + 1, owner.steps.size))
}

/** The step's picture, title and description, and Next (Done on the last). */
@Composable
fun SetupStepContent(owner: DrillInfoCompanion) {
    val step = owner.step
    // contentDescription is null, so accessibility services treat the picture as decorative.
    Image(painterResource(step.imageResId), contentDescription = null, modifier = Modifier.padding(vertical = 16.dp))
    Text(stringResource(step.setupInstructionTitleResId))
    Text(stringResource(step.setupInstructionDescriptionResId), Modifier.padding(vertical = 8.dp))
    // lastIndex is the size minus one, so with 3 steps, index 2 is the last. Because of the >=, an
    // out-of-range index, or an empty list whose lastIndex is -1, also counts as last.
    val last = owner.stepIndex >= owner.steps.lastIndex
    Button({ LanveLinStepAction(owner, 1).invoke() }, Modifier.padding(top = 16.dp)) {
        Text(stringResource(if (last) R.string.button_console_instruction_done else R.string.button_console_instruction_next))
    }
}
