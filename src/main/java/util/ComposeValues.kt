@file:JvmName("ComposeValues")

package util

import androidx.compose.ui.graphics.ColorMatrix

// ColorMatrix is a value class: its compiled members (constructor-impl, reset-impl, box-impl) cannot be
// named from Java, so the Java callers in util reach them through these functions.

fun newColorMatrix(): FloatArray = ColorMatrix().values

fun resetColorMatrix(values: FloatArray) = ColorMatrix(values).reset()

fun boxColorMatrix(values: FloatArray): Any = ColorMatrix(values)
