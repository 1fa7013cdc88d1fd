/*
 * Draws the activation-code screen from a ThemeSource, with a dialog beside it for whatever
 * message resource the source's messageState holds. Every button goes through RefreshAction: kind
 * 1 from the share button, kind 0 from the dialog's OK and outside taps.
 */
package app.ui

import activation.RefreshAction
import activation.ThemeSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.PrimaryButton
import app.typography.bodyTextStyle
import app.typography.titleTextStyle
import com.cynenix.android.R

/** The activation code screen: the account's code, to enter on the console, and a button that shares it. */
@Composable
fun ActivationContent(source: ThemeSource) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.title_activation_code), style = titleTextStyle())
        Spacer(Modifier.height(16.dp))
        Text(text = stringResource(R.string.label_activation_code_description), textAlign = TextAlign.Center, style = bodyTextStyle())
        Spacer(Modifier.height(24.dp))
        Text(text = source.code, fontSize = 28.sp)
        Spacer(Modifier.height(24.dp))
        // An empty code hides the share button, so kind 1 is sent only while a code is shown.
        if (source.code.isNotEmpty()) {
            PrimaryButton(text = stringResource(R.string.button_share_activation_code), onClick = { RefreshAction(source, 1).invoke() })
        }
    }
    // Called after the Column as a sibling. The AlertDialog opens in its own window, so where it
    // is called does not move it.
    ActivationDialog(source)
}

/** The screen's message, while there is one; OK or a tap outside dismisses it. */
@Composable
fun ActivationDialog(source: ThemeSource) {
    // A null message returns before AlertDialog is composed, so the dialog leaves composition and
    // closes once the flow emits null.
    val message = source.messageState.collectAsState().value ?: return
    // Neither a dismiss request nor OK closes the dialog by itself. It stays until messageState
    // turns null.
    AlertDialog(
        onDismissRequest = { RefreshAction(source, 0).invoke() },
        text = { Text(text = stringResource(message)) },
        confirmButton = {
            TextButton(onClick = { RefreshAction(source, 0).invoke() }) { Text(text = stringResource(R.string.button_activation_ok)) }
        }
    )
}
