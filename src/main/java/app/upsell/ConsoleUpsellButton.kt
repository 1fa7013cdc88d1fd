/*
 * Draws the profile header's console offer as a Material button with a fixed label.
 */
package app.upsell

import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cynenix.android.R

/** Written new: the profile header's console offer (app/profile2/ProfileScreenKt2.kt calls it with the header's height). */
@Composable
fun ConsoleUpsellButton(modifier: Modifier, height: Float, onClick: () -> Unit) {
    // height arrives as a plain Float and is read as dp, so 40f gives a button 40.dp tall.
    Button(onClick = onClick, modifier = modifier.height(height.dp)) { Text(stringResource(R.string.label_profile_get_console)) }
}
