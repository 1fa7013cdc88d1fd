package w1

import androidx.compose.ui.graphics.Color

/**
 * `w1.s_2` is Compose's Color. It stays for the left-out files that call it as Color's constructor, `s_2(packed)`,
 * the boxing of a packed colour value (u0/i6_2.kt, app/fenritor/ReorderableCardItem.kt,
 * app/tutorial/ConfigBlockLambda.kt, app/callbacks/ScreenLambda.kt, app/home/marketing/BadgeUiKt.kt): under the real
 * name the same call would be the builder Color(Long), which reads its argument as an ARGB int.
 */
typealias s_2 = Color
