/*
 * The aliased imports let these wrappers keep the same names as the app.scaling functions they
 * forward to, without the names clashing.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.scaling.scaled as scaledDp
import app.scaling.scaledSp as scaledTextSize

/** The app's size helpers (app.scaling) under the names the drill screen imports. */
@Composable
fun Dp.scaled(): Dp = scaledDp()

@Composable
fun Int.scaledSp(): TextUnit = scaledTextSize()
