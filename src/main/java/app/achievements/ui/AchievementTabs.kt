/*
 * Draws a segmented tab row. drawTabRow lays out a Row with a rounded border and calls drawTabItem
 * for each TabInfo, putting a 1dp divider between neighbours. Each item takes an equal share of
 * the width, and the outer items round only their outside corners. The selected tab is marked only
 * by bold text, found by comparing selectedIndex with each tab's position. An empty list draws
 * just the bordered row.
 */
package app.achievements.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.Dimens

object AchievementTabs {
    /**
     * Used as the corner radius of the row border and of the outer segments, not as any height.
     */
    private val tabHeight: Dp = Dimens.cornerRadius

    @Composable
    fun drawTabRow(
        modifier: Modifier,
        selectedIndex: Int,
        tabs: ArrayList<TabInfo>,
        fontSize: TextUnit = 12.sp
    ) {
        // A width of 0dp in Compose borders means a hairline, one pixel wide whatever the density.
        val border = BorderStroke(0.dp, AppColors.tabBorder)
        Row(modifier = modifier.border(border, RoundedCornerShape(tabHeight))) {
            // The first branch wins, so a single tab counts as LEFT and rounds only its start
            // corners. With three tabs the order is LEFT, CENTER, RIGHT.
            tabs.forEachIndexed { index, tab ->
                val selected = selectedIndex == index
                drawTabItem(
                    label = tab.title,
                    position = if (index == 0) {
                        TabSegment.LEFT
                    } else if (index == tabs.size - 1) {
                        TabSegment.RIGHT
                    } else {
                        TabSegment.CENTER
                    },
                    selected = selected,
                    fontSize = fontSize,
                    onClick = tab.onClick
                )
                // Vertical divider between neighbouring tabs
                if (index != tabs.indices.last) {
                    // There is one divider fewer than there are tabs; two tabs get one. Its colour
                    // follows the light or dark theme.
                    Box(
                        modifier = Modifier
                            .height(36.dp)
                            .width(1.dp)
                            .background(
                                if (MaterialTheme.colors.isLight) AppColors.dividerLight else AppColors.outlineDark,
                                RectangleShape
                            )
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RowScope.drawTabItem(
        label: String,
        position: TabSegment,
        selected: Boolean,
        fontSize: TextUnit,
        onClick: () -> Unit
    ) {
        // Turns off Material's minimum touch-target enforcement for the content, so the segment
        // keeps the row's own height.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // The clip comes before clickable, so the click indication stays inside the rounded
            // ends.
            val shape = when (position) {
                TabSegment.LEFT -> RoundedCornerShape(topStart = tabHeight, bottomStart = tabHeight)
                TabSegment.RIGHT -> RoundedCornerShape(topEnd = tabHeight, bottomEnd = tabHeight)
                else -> RectangleShape
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(shape)
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    fontSize = fontSize,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }

}
