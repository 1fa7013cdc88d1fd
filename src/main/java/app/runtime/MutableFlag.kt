package app.runtime

import androidx.compose.runtime.MutableState

/** Compose's MutableState under the name the decompiled Kotlin files import (app/ui4/ProgressPulseAnimation). */
typealias MutableFlag<T> = MutableState<T>
