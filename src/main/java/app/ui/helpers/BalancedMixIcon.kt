package app.ui.helpers

import androidx.compose.ui.graphics.vector.ImageVector

/** The original-mix icon of the trainer pages (app/trainer/TrainerScreens.kt), built on its first use there and kept here. */
var balancedMixIcon: ImageVector? = null
