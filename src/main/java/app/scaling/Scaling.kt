/*
 * Converts the app's designed sizes for Compose. Dimensions pass through unchanged, and font sizes
 * become sp: packed into a Long for compiled callers, or as a TextUnit for composables. isTablet
 * decides from the smallest screen width.
 */
package app.scaling

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.material.TextUnits

/**
 * The app's size helpers for its designed sizes. Dimensions are used as designed: a size passes
 * through unchanged (the compiled callers keep using the value they passed in), and font sizes
 * become sp.
 */
object Scaling {
    /** A designed size in dp; it is returned as it is. */
    @JvmStatic
    fun scaleDp(value: Float, composer: Composer): Float = value

    /** A designed font size, as a packed sp text unit. */
    @JvmStatic
    fun scaleSp(value: Float, composer: Composer): Long = TextUnits.sp(value)

    /**
     * Same as the Float overload: an Int such as 14 becomes 14f before it is packed.
     */
    @JvmStatic
    fun scaleSp(value: Int, composer: Composer): Long = TextUnits.sp(value.toFloat())

    /** True on tablets: the smallest screen width is 600dp or more. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}

/** A designed size; it is used as it is. */
@Composable
fun Dp.scaled(): Dp = this

/** A designed font size in sp. */
@Composable
fun Int.scaledSp(): TextUnit = this.sp

/**
 * A plain sp conversion that reads no composition state.
 */
@Composable
fun scaledSp(value: Float): TextUnit = value.sp

/**
 * The JVM name scaledSpOf gives this Int overload its own name for Java callers.
 */
@Composable
@JvmName("scaledSpOf")
fun scaledSp(value: Int): TextUnit = value.sp

/** Reads a designed size where a scaled one was; the size is used as it is. */
@Composable
fun observeDp(value: Dp) {}
