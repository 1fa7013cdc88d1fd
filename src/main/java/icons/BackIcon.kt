package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

/** The top bar's back arrow (written new: material's arrow). */
val BackIcon = Icons.Filled.ArrowBack
