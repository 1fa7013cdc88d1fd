/*
 * Packs several three-argument lambdas into one Function3 class, with kind choosing the body and
 * target as the captured value. Kind 0 is the sheet content built by BottomSheetNavigator: it
 * follows the navigator's back stack, shows the sheet for the top entry and reports finished
 * transitions back to the NavigatorState. The other kinds record a box's size, lay out a single
 * child, return or run a captured value, and build an animated tab indicator modifier. Arguments
 * arrive untyped, and each branch casts the ones it uses.
 */
package app.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry
import geometry.sizeOf
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.MutableStateFlow
import sheethost.SheetContentHost

/**
 * Three-argument lambda shared by several call sites; [kind] selects the body and
 * [target] is the captured value.
 */
class SheetLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            0 -> {
                // Content of the bottom sheet; the sheet entry is kept until the sheet is hidden
                val navigator = target as BottomSheetNavigator
                val attached = navigator.attached
                val saveableStateHolder = rememberSaveableStateHolder()
                // Reading navigatorState before attachment would throw, so empty flows stand in
                // until attached turns true and recomposition picks up the real ones.
                val transitionsInProgressEntries by (
                    if (attached.value) navigator.navigatorState.transitionsInProgress
                    else MutableStateFlow(emptySet())
                    ).collectAsState()
                val backStack = if (attached.value) navigator.navigatorState.backStack else MutableStateFlow(emptyList())
                // Keying on backStack restarts collection when the placeholder is replaced, and an
                // empty stack yields null.
                val retainedEntry by produceState<NavBackStackEntry?>(null, backStack) {
                    backStack.collect { value = it.lastOrNull() }
                }
                if (retainedEntry != null) {
                    // Keying on the entry makes show() run once for each new top entry.
                    LaunchedEffect(retainedEntry) {
                        navigator.sheetState.show()
                    }
                    // The back handler exists only while an entry is shown, and it pops that entry
                    // with a transition, without saving state.
                    BackHandler {
                        navigator.navigatorState.popWithTransition(retainedEntry!!, false)
                    }
                }
                // The first callback completes every in-progress transition whatever entry it
                // receives. The second completes only that entry's transition if one is running
                // and otherwise pops the entry outright: entry A in the set gets
                // markTransitionComplete(A), while B outside it gets pop(B, false).
                SheetContentHost(
                    first as ColumnScope,
                    retainedEntry,
                    navigator.sheetState,
                    saveableStateHolder,
                    { _: NavBackStackEntry ->
                        transitionsInProgressEntries.forEach { navigator.navigatorState.markTransitionComplete(it) }
                    },
                    { entry: NavBackStackEntry ->
                        if (transitionsInProgressEntries.contains(entry)) {
                            navigator.navigatorState.markTransitionComplete(entry)
                        } else {
                            navigator.navigatorState.pop(entry, false)
                        }
                    },
                )
                Unit
            }

            1 -> {
                // The constraint maxima are pixel Ints, so maxWidth 1080 and maxHeight 2400 store
                // sizeOf(1080, 2400), and an unbounded side stores Constraints.Infinity.
                val constraints = (first as BoxWithConstraintsScope).constraints
                (target as MutableState<Size>).value = sizeOf(constraints.maxWidth, constraints.maxHeight)
                Unit
            }

            2 -> {
                // The child is measured with the incoming constraints unchanged, and the layout
                // takes exactly the child's size.
                val placeable: Placeable = (second as Measurable).measure(third as Constraints)
                (first as MeasureScope).layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    i2.z_2(17, placeable, target as t.v_2) as (Placeable.PlacementScope) -> Unit,
                )
            }

            // The arguments are ignored and the captured value is returned.
            3 -> target as u.x_2

            4 -> {
                u0.n6_2.d(target as @Composable () -> Unit)
                Unit
            }

            else -> {
                val tabPosition = target as TabPosition
                // Width and offset share the same 250 ms FastOutSlowInEasing tween, so the
                // indicator slides and resizes together when the selected tab changes. The lambda
                // form of offset reads the animated value during placement, and
                // wrapContentSize(BottomStart) pins the indicator to the bottom-left before it is
                // shifted.
                val currentTabWidth by animateDpAsState(tabPosition.width, tween(250, easing = FastOutSlowInEasing))
                val indicatorOffset by animateDpAsState(tabPosition.left, tween(250, easing = FastOutSlowInEasing))
                (first as Modifier)
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.BottomStart)
                    .offset { IntOffset(indicatorOffset.roundToPx(), 0) }
                    .width(currentTabWidth)
            }
        }
    }
}
