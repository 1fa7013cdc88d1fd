/*
 * Builds the challenge screens' four text styles in app.fonts' family, from a 24 sp bold title
 * down to an 11 sp caption, plus two font-family aliases. Each call returns a new TextStyle.
 */
package app.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fonts.appFontFamily

// Written new: the text styles that the challenge screens import from this package, in the app's font.
@Composable
fun titleStyle() = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 28.sp)

@Composable
fun bodyStyle() = TextStyle(fontSize = 14.sp, fontFamily = appFontFamily(), lineHeight = 20.sp)

/**
 * SemiBold is weight 600, between the body's default 400 and the title's Bold 700.
 */
@Composable
fun labelStyle() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily(), lineHeight = 16.sp)

@Composable
fun captionStyle() = TextStyle(fontSize = 11.sp, fontFamily = appFontFamily(), lineHeight = 14.sp)

/** The display font of the big titles and numbers. No font file comes with the sources: the app's font. */
@Composable
fun displayFontFamily() = appFontFamily()

/** The font of the secondary labels: the app's font. */
@Composable
fun secondaryFontFamily() = appFontFamily()
