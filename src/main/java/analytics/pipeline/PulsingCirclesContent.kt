/*
 * Draws three concentric rings centred in a Box and wraps that composable as a plain function of
 * AnimatedVisibilityScope, composer and change flags. invoke casts the stored lambda to its
 * compiled form and calls it. Variant 0 gives pulsing rings whose sizes and border widths all
 * follow one shared infinite transition. Any other variant gives static filled circles sized from
 * the PulseSizes passed in.
 */
package analytics.pipeline

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import dimens.applyDimension
import effects.pulseBorder
import pulse.PulseSizes

class PulsingCirclesContent(
    val sizes: PulseSizes,
    val variant: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        when (variant) {
            0 -> AnimatedCircles()
            else -> StaticCircles()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope2: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // A composable lambda compiles to a function that also takes the composer and its change flags.
        (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(scope2, composer, changed)
    }

    @Composable
    private fun AnimatedCircles() {
        val transition = rememberInfiniteTransition(label = "InfinitePulsingCircles")
        // scale moves linearly from 0.5 to 1 over 1000 ms and then reverses, so one full pulse in
        // and out takes two seconds.
        val scale by transition.animateFloat(
            initialValue = 0.5f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "PulsingCircles",
        )
        Box(contentAlignment = Alignment.Center) {
            val outerSize = 120.dp
            applyDimension(outerSize)
            // The ring shrinks by a third of the scale's shortfall from 1; at scale 0.5 the outer
            // ring is 120 × (1 − 0.5/3) ≈ 100 dp, and at scale 1 it is the full 120 dp.
            val outerCircle = Modifier.size(outerSize * (1 - (1 - scale) / 3f))
            val outerWidth = 20.dp
            applyDimension(outerWidth)
            // The border width follows scale directly, so it ranges from 10 dp to 20 dp.
            Spacer(outerCircle.pulseBorder(outerWidth * scale, PulseColors.accent.copy(alpha = 0.15f), CircleShape))

            val middleSize = 106.dp
            applyDimension(middleSize)
            // A larger divisor makes the ring shrink less; at scale 0.5 the middle ring is 106 ×
            // 0.875 = 92.75 dp, and the inner ring is 96 × 0.9 = 86.4 dp.
            val middleCircle = Modifier.size(middleSize * (1 - (1 - scale) / 4f))
            val middleWidth = 12.dp
            applyDimension(middleWidth)
            Spacer(middleCircle.pulseBorder(middleWidth * scale, PulseColors.accent.copy(alpha = 0.1f), CircleShape))

            val innerSize = 96.dp
            applyDimension(innerSize)
            val innerCircle = Modifier.size(innerSize * (1 - (1 - scale) / 5f))
            val innerWidth = 8.dp
            applyDimension(innerWidth)
            Spacer(innerCircle.pulseBorder(innerWidth * scale, PulseColors.accent.copy(alpha = 0.1f), CircleShape))
        }
    }

    @Composable
    private fun StaticCircles() {
        // Box draws its children in declaration order, so each smaller, more opaque circle is
        // painted on top of the larger, fainter ones.
        Box(contentAlignment = Alignment.Center) {
            val outerSize = sizes.outerSize
            applyDimension(outerSize)
            Box(Modifier.size(outerSize).clip(CircleShape).background(PulseColors.accent.copy(alpha = 0.15f)))

            val middleSize = sizes.middleSize
            applyDimension(middleSize)
            Box(Modifier.size(middleSize).clip(CircleShape).background(PulseColors.accent.copy(alpha = 0.25f)))

            val innerSize = sizes.innerSize
            applyDimension(innerSize)
            Box(Modifier.size(innerSize).clip(CircleShape).background(PulseColors.accent.copy(alpha = 0.5f)))
        }
    }
}
