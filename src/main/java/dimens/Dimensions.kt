package dimens

import androidx.compose.ui.unit.Dp

/**
 * A dimension that a composable is about to use (the pulsing circles name each size before they
 * lay it out); a Dp is used as it is, so there is nothing to convert.
 */
fun applyDimension(value: Dp): Dp = value
