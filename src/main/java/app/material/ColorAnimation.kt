package app.material

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** animateColorAsState towards a colour given as its packed value. */
@Composable
fun animatePackedColor(target: Long, spec: AnimationSpec<Color>): State<Color> =
    animateColorAsState(TextUnits.color(target), spec, label = "ColorAnimation")
