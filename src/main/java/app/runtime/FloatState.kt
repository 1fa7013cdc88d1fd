package app.runtime

import androidx.compose.runtime.MutableState

/** A composition's mutable Float (an animated progress) under the name the decompiled code gives it. */
interface FloatState : MutableState<Float>
