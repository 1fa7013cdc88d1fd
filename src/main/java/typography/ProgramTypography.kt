/*
 * Text-style factories for the program overview and the settings banner, all in the app's font.
 * Each function returns a new TextStyle, so a caller can copy and adjust one without affecting the
 * others.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.appFontFamily

// Written new: the text styles that the program overview (app/program/ui/ProgramComposablesKt.kt) names, in the
// app's font and in the sizes of the styles that the screen writes out itself (14 sp body, 20 sp headings).
fun bodyStyle() = TextStyle(fontSize = 14.sp, fontFamily = appFontFamily(), lineHeight = 20.sp)
fun labelStyle() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily(), lineHeight = 16.sp)
fun valueStyle() = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 28.sp)
/**
 * At 20 sp with a 22 sp line height, its lines sit tighter than those of bannerTitleStyle, which
 * uses a 24 sp line height.
 */
fun sectionHeadingStyle() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 22.sp)
/**
 * The largest style here, at 28 sp with a 32 sp line height.
 */
fun programTitleStyle() = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 32.sp)
fun skillLevelStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 18.sp)
fun levelTitleStyle() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily(), lineHeight = 20.sp)
/**
 * Has exactly the same values as subtitleTextStyle.
 */
fun levelDescriptionStyle() = TextStyle(fontSize = 12.sp, fontFamily = appFontFamily(), lineHeight = 16.sp)
fun scheduleDayStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily(), lineHeight = 18.sp)

// Written new: the settings' info banner's title and text (app/settings2/SettingsScreenKt.kt's showSettingInfoBanner).
fun bannerTitleStyle() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 24.sp)
/**
 * Its 16 sp line height is smaller than bodyStyle's 20 sp at the same 14 sp size, so banner lines
 * are set more tightly.
 */
fun bannerBodyStyle() = TextStyle(fontSize = 14.sp, fontFamily = appFontFamily(), lineHeight = 16.sp)
