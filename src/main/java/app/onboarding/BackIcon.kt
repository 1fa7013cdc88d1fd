package app.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow of the app's top bars (written new: the material back arrow; app/ui/onboarding's vector is out). */
fun arrowBackIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
