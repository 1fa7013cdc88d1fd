/*
 * Builds a workout screen by stacking a full-width header image, a centred column of sections that
 * animate in and out together, and an icon button inside one Box. WorkoutScreen attaches side
 * effects to the MusicSource: an action, a launched effect, a navigation effect and a disposal
 * effect. StatsSection collects the source's contentVisible flow, so one flag drives all three
 * AnimatedVisibility blocks. Spacing between the blocks comes from DimensionSource and is applied
 * in a fixed order.
 */
package app.callbacks2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.ContentLambda
import app.dimens.DimensionSource
import app.effects.NavigationEffect
import app.panels.PanelContent
import app.resources.Drawables
import app.runtime.ComposerUtils
import app.sections.SectionContent
import app.sections.SourceLaunchEffect
import app.util2.q0_2
import navigation3.LiveNavigationManager
import org.jetbrains.compose.resources.painterResource
import app.animation2.g0_2
import unnamed.OffsetLambda

/**
 * The header fills the width, and later children of the WorkoutScreen Box are drawn over it.
 */
@Composable
fun Header() {
    Image(
        painter = painterResource(Drawables.headerImage),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = m2.i_2.g,
    )
}

@Composable
fun StatsSection(
    source: MusicSource,
    dimens: DimensionSource
) {
    // collectAsState recomposes the column each time contentVisible emits, and the same value goes
    // to every block below so they all show and hide together.
    val visible by source.contentVisible.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = b0.i_2.c,
        horizontalAlignment = o1.c_2.D,
    ) {
        val firstSpacing = dimens.firstSectionSpacing()
        ComposerUtils.scaledDp(firstSpacing)
        Spacer(Modifier.height(firstSpacing))
        // remember keeps each OffsetLambda instance across recompositions, so the enter and exit
        // arguments, each with a 400 ms tween, stay the same objects.
        AnimatedVisibility(
            visible = visible,
            enter = g0_2.j(remember { OffsetLambda(6) }, tween(400)),
            exit = g0_2.m(remember { OffsetLambda(7) }, tween(400)),
            content = SectionContent(dimens),
        )
        val secondSpacing = dimens.secondSectionSpacing()
        ComposerUtils.scaledDp(secondSpacing)
        Spacer(Modifier.height(secondSpacing))
        AnimatedVisibility(
            visible = visible,
            enter = g0_2.j(remember { OffsetLambda(8) }, tween(400)),
            exit = g0_2.m(remember { OffsetLambda(9) }, tween(400)),
            content = PanelContent(1, source, dimens),
        )
        val thirdSpacing = dimens.thirdSectionSpacing()
        ComposerUtils.scaledDp(thirdSpacing)
        Spacer(Modifier.height(thirdSpacing))
        // This block fades instead of using offset lambdas, and it shows the description text
        // because StatsVisibilityContent receives kind 0.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(tween(400)),
            exit = fadeOut(tween(400)),
            content = StatsVisibilityContent(dimens, 0),
        )
    }
}

@Composable
fun WorkoutScreen(source: MusicSource, dimens: DimensionSource, nav: LiveNavigationManager) {
    q0_2.b(0, remember(source) { MusicSourceAction(source, 0) }, false)
    // These effects are keyed on Unit, so they start once when WorkoutScreen enters composition
    // and are not restarted if source or nav later change, even though remember rebuilds the
    // objects for a new source.
    LaunchedEffect(Unit, remember(source) { SourceLaunchEffect(source, null, 1) })
    LaunchedEffect(Unit, remember(source, nav) { NavigationEffect(source, nav, null, 3) })
    // The dispose effect's cleanup runs when WorkoutScreen leaves composition.
    DisposableEffect(Unit, remember(source) { MusicSourceDisposeEffect(0, source) })
    // Box stacks its children in order, so the header is at the bottom, the stats section sits
    // over it and the icon button is on top.
    Box(contentAlignment = o1.c_2.q) {
        Header()
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = o1.c_2.q) {
            StatsSection(source, dimens)
        }
        // The click handler is a MusicSourceAction with kind 1, remembered against source, so a
        // new source gets a new handler.
        IconButton(
            onClick = remember(source) { MusicSourceAction(source, 1) },
            modifier = Modifier.padding(20.dp),
            content = contentLambda,
        )
    }
}

/**
 * This top-level value is created once when the file's declarations are initialised and is shared
 * by every WorkoutScreen as the button content.
 */
val contentLambda = k1.c_2(ContentLambda(4), false, 1672412267)
