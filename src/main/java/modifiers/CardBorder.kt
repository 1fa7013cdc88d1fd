package modifiers

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** A card's outline: a 1 dp line of the divider's grey in the card's shape (the progress screens' cards). */
fun Modifier.withCardBorder(shape: Shape): Modifier = border(1.dp, AppColors.dividerLight, shape)
