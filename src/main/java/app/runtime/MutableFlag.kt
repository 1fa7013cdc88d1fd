package app.runtime

import androidx.compose.runtime.MutableState

/** A composition's mutable state (a flag, a count or a value) under the name the decompiled code gives it. */
interface MutableFlag<T> : MutableState<T>
