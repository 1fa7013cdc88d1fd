/*
 * Composes a fixed, horizontally centred sheet: an image, then a title, then a body text. All
 * three come from app resources, so the content is the same on every composition.
 */
package app.screens.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.bodyStyle
import app.typography.titleStyle
import app.ui.onboarding.Gen2ViewModel
import com.cynenix.android.R

/**
 * Written new: the /consoleUpsell sheet, which app/console/DispatchLambda.kt (out) restarts as Gen2Screen and which stands
 * nowhere in the first commit. Gen2ViewModel carries no state or action, so the sheet is its plainest form: the console's
 * picture and placeholder texts.
 */
@Composable
fun Gen2Screen(viewModel: Gen2ViewModel) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The image is decorative, so its content description is null and accessibility services
        // skip it.
        Image(painterResource(R.drawable.img_console_upsell), contentDescription = null)
        // The top paddings, 16 dp here and 8 dp below, space the title from the image and the body
        // from the title, inside the column's own 24 dp padding.
        Text(stringResource(R.string.console_upsell_title), style = titleStyle(), modifier = Modifier.padding(top = 16.dp))
        Text(stringResource(R.string.console_upsell_body), style = bodyStyle(), modifier = Modifier.padding(top = 8.dp))
    }
}
