package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** The padlock beside a network that asks for a password (Material's Lock icon). */
val lockIcon: ImageVector get() = Icons.Filled.Lock
