package so

import androidx.compose.ui.graphics.vector.ImageVector

/** The play icon of the trainer pages (app/trainer/TrainerScreens.kt), built on its first use there and kept here. */
var playButtonIcon: ImageVector? = null
