package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The space between two sections of a screen (written new). */
@Composable
fun SectionGap() = Spacer(Modifier.height(24.dp))
