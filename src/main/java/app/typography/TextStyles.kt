/*
 * Two composable factories that return a new TextStyle on every call. Fields they leave unset,
 * such as font family and colour, stay unspecified for the caller's Text to resolve.
 */
package app.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The body text style: 12 sp, no extra letter spacing.
 */
@Composable
fun bodyTextStyle(): TextStyle {
    return TextStyle(
        fontSize = 12.sp,
        letterSpacing = 0.sp
    )
}

/**
 * The title text style: 20 sp, bold.
 */
@Composable
fun titleTextStyle(): TextStyle {
    return TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}
