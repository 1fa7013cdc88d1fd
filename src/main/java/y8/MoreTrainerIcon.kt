package y8

import androidx.compose.ui.graphics.vector.ImageVector

/** The more-trainer icon of the trainer pages (app/trainer/TrainerScreens.kt), built on its first use there and kept here. */
var moreTrainerIcon: ImageVector? = null
