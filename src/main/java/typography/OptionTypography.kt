/*
 * Title and subtitle styles for a music option row, built new on each call.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.appFontFamily

// Written new: the title and subtitle styles of a music option row (app/music/ui/FeedFmOptionRow.kt), in the app's font.
fun titleTextStyle() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily(), lineHeight = 20.sp)
/**
 * Regular weight, since no fontWeight is set, at 12 sp with a 16 sp line height.
 */
fun subtitleTextStyle() = TextStyle(fontSize = 12.sp, fontFamily = appFontFamily(), lineHeight = 16.sp)
