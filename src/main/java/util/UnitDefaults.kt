@file:JvmName("UnitDefaults")

package util

import androidx.compose.ui.unit.IntOffset

/** IntOffset.Zero, boxed for Java callers: Java cannot build the value class itself. */
fun zeroIntOffset(): Any = IntOffset.Zero
