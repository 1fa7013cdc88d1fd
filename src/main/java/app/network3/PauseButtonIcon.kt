package app.network3

import androidx.compose.ui.graphics.vector.ImageVector

/** The pause icon of the trainer pages (app/trainer/TrainerScreens.kt), built on its first use there and kept here. */
var pauseButtonIcon: ImageVector? = null
