/*
 * Supplies stateless composable building blocks for swipe-to-reveal list rows in four color
 * schemes that share one pattern. An item lambda places a full-width RevealSwipe with 5dp vertical
 * padding and wires its hidden and foreground slots to the matching SwipeSamples lambdas. A card
 * lambda takes a Shape from its caller and draws a Surface in the scheme's fixed color, filled
 * with SwipeSamples card content. The icon lambdas draw leading and trailing swipe icons inside a
 * RowScope, so they can be read in any order and reused across compositions.
 */
package app.dismiss

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.icons.leading.LeadingIcons
import app.icons.trailing.TrailingIcons

/**
 * 滑动展开列表项用到的各个内容块：背景卡片、列表项与左右两侧的图标
 */
object SwipeContentRenderer {

    /**
     * The body is empty, so any RowScope slot given this lambda composes nothing;
     * greenEmptyRowContent behaves the same way.
     */
    val blueGrayEmptyRowContent: @Composable RowScope.() -> Unit = {}

    /**
     * The Shape comes from whoever invokes the lambda rather than being fixed here, so one card
     * can take different outlines per call; the four card lambdas differ only in color and in
     * which SwipeSamples content they show.
     */
    val blueGrayCard: @Composable (Shape) -> Unit = { shape ->
        Surface(
            modifier = d_2.j(d_2.d(Modifier, 1.0f), 80f),
            shape = shape,
            color = Color(0xFF68829E),
            content = SwipeSamples.blueGrayCardContent,
        )
    }

    /**
     * Of the four items, only this one sets closeOnBackgroundClick, and it sets both close flags
     * to false. slateItem enables the same two directions but leaves both flags at RevealSwipe's
     * defaults.
     */
    val blueGrayItem: @Composable LazyItemScope.() -> Unit = {
        RevealSwipe(
            modifier = d_2.e(Modifier, 1.0f).padding(vertical = 5.dp),
            closeOnContentClick = false,
            closeOnBackgroundClick = false,
            directions = setOf(RevealDirection.StartToEnd, RevealDirection.EndToStart),
            hiddenContentStart = SwipeSamples.blueGrayStart,
            hiddenContentEnd = SwipeSamples.blueGrayEnd,
            content = SwipeSamples.blueGrayContent,
        )
    }

    /**
     * Start icons keep the Icon default tint, while every end icon is tinted white. Every icon
     * passes a null contentDescription, so accessibility services treat it as decorative, and each
     * sits inside 25dp of horizontal padding on both sides.
     */
    val blueGrayStartIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = LeadingIcons.swipeIcon(),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 25.dp),
        )
    }

    val blueGrayEndIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = TrailingIcons.swipeIcon(),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 25.dp),
            tint = Color.White,
        )
    }

    val limeCard: @Composable (Shape) -> Unit = { shape ->
        Surface(
            modifier = d_2.j(d_2.d(Modifier, 1.0f), 80f),
            shape = shape,
            color = Color(0xFFAEBD38),
            content = SwipeSamples.limeCardContent,
        )
    }

    /**
     * Only StartToEnd is listed in directions, and neither close flag is passed, so both stay at
     * RevealSwipe's defaults.
     */
    val limeItem: @Composable LazyItemScope.() -> Unit = {
        RevealSwipe(
            modifier = d_2.e(Modifier, 1.0f).padding(vertical = 5.dp),
            directions = setOf(RevealDirection.StartToEnd),
            hiddenContentStart = SwipeSamples.limeStart,
            hiddenContentEnd = SwipeSamples.limeEnd,
            content = SwipeSamples.limeContent,
        )
    }

    val limeStartIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = LeadingIcons.swipeIcon(),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 25.dp),
        )
    }

    val limeEndIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = TrailingIcons.swipeIcon(),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 25.dp),
            tint = Color.White,
        )
    }

    val greenEmptyRowContent: @Composable RowScope.() -> Unit = {}

    val greenCard: @Composable (Shape) -> Unit = { shape ->
        Surface(
            modifier = d_2.j(d_2.d(Modifier, 1.0f), 80f),
            shape = shape,
            color = Color(0xFF598234),
            content = SwipeSamples.greenCardContent,
        )
    }

    /**
     * Only EndToStart is enabled, and only closeOnContentClick is turned off;
     * closeOnBackgroundClick keeps RevealSwipe's default.
     */
    val greenItem: @Composable LazyItemScope.() -> Unit = {
        RevealSwipe(
            modifier = d_2.e(Modifier, 1.0f).padding(vertical = 5.dp),
            closeOnContentClick = false,
            directions = setOf(RevealDirection.EndToStart),
            hiddenContentStart = SwipeSamples.greenStart,
            hiddenContentEnd = SwipeSamples.greenEnd,
            content = SwipeSamples.greenContent,
        )
    }

    val greenStartIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = LeadingIcons.swipeIcon(),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 25.dp),
        )
    }

    val greenEndIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = TrailingIcons.swipeIcon(),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 25.dp),
            tint = Color.White,
        )
    }

    val slateCard: @Composable (Shape) -> Unit = { shape ->
        Surface(
            modifier = d_2.j(d_2.d(Modifier, 1.0f), 80f),
            shape = shape,
            color = Color(0xFF505160),
            content = SwipeSamples.slateCardContent,
        )
    }

    /**
     * This item enables the same two directions as blueGrayItem but passes no close flags, so
     * closing follows RevealSwipe's defaults.
     */
    val slateItem: @Composable LazyItemScope.() -> Unit = {
        RevealSwipe(
            modifier = d_2.e(Modifier, 1.0f).padding(vertical = 5.dp),
            directions = setOf(RevealDirection.StartToEnd, RevealDirection.EndToStart),
            hiddenContentStart = SwipeSamples.slateStart,
            hiddenContentEnd = SwipeSamples.slateEnd,
            content = SwipeSamples.slateContent,
        )
    }

    val slateStartIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = LeadingIcons.swipeIcon(),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 25.dp),
        )
    }

    val slateEndIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = TrailingIcons.swipeIcon(),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 25.dp),
            tint = Color.White,
        )
    }
}
