/*
 * Lays the prompt out in one scrolling, padded column: the view model's message, each Section
 * among its options as a title and body, then a full-width confirm button labelled with the
 * prompt's title and a text button for the link. Both buttons pass straight to the view model's
 * onConfirm and onCancel.
 */
package whatsnew

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.promo.Section
import app.ui.prompt.WhatsNewViewModel
import com.cynenix.android.R

/**
 * Written new (What's New's screen, which no file holds; app/navigation4/ScreenComposable.kt names it): the prompt's
 * message, its sections (title and text), the button with its title, which confirms (goes back), and the link button,
 * which cancels (follows the prompt's link, when it has one). The sections' images are not shown.
 */
@Composable
fun WhatsNewScreen(viewModel: WhatsNewViewModel) {
    // verticalScroll comes before padding, so the padding scrolls with the content instead of
    // staying fixed at the edges.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(viewModel.message)
        // filterIsInstance drops options that are not Sections; an empty list leaves just the
        // message and the buttons.
        viewModel.options.filterIsInstance<Section>().forEach { section ->
            Text(section.title, Modifier.padding(top = 16.dp))
            Text(section.body)
        }
        Button(onClick = viewModel::onConfirm, Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(viewModel.title) }
        // The label is a fixed string resource, not taken from the prompt.
        TextButton(onClick = viewModel::onCancel, Modifier.fillMaxWidth()) { Text(stringResource(R.string.button_whats_new_link)) }
    }
}
