package buttons

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Written new: the app's primary button (app.components.PrimaryButton) at a given height, as the tutorial step draws it. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, height: Dp) =
    app.components.PrimaryButton(text, onClick, modifier.height(height))
