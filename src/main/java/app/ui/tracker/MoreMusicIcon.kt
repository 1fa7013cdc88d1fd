package app.ui.tracker

import androidx.compose.ui.graphics.vector.ImageVector

/** The more-music icon of the trainer pages (app/trainer/TrainerScreens.kt), built on its first use there and kept here. */
var moreMusicIcon: ImageVector? = null
