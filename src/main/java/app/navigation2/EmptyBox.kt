package app.navigation2

import androidx.compose.ui.unit.Dp

/**
 * A size that the punch counter names before its fixed-size boxes (64 x 40 dp, 16 dp a digit);
 * the boxes set their size themselves, so it is returned as it is.
 */
fun emptyBox(size: Dp): Dp = size
