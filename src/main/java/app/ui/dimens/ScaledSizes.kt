package app.ui.dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.scaling.scaled as scaledDp

/** The app's size helpers (app.scaling) under the names the workout music panel imports. */
@Composable
fun Dp.scaled(): Dp = scaledDp()

/** A designed font size given in dp, as sp of the same number. */
@Composable
fun Dp.scaledSp(): TextUnit = value.sp
