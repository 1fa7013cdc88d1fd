/*
 * Composes one of two panels inside an AnimatedVisibility, with kind chosen at construction. Kind
 * 0 hands off to workoutContent. Any other kind builds a full-screen column over a
 * half-transparent background. The column holds, in order, the header, a box that takes the
 * leftover height and the countdown. The box holds the workout footer and, once the player is
 * ready, a skip button. Tapping the background runs ScreenActions kind 15, which hides the actions
 * panel and cancels its jobs.
 */
package app.drill

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.trainer.TrainerScreens

/**
 * kind is fixed per instance. Only the value 0 is special: every other value gives the same
 * overlay.
 */
internal class AnimatedPanelContent(
    private val screen: DrillViewModel,
    private val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        when (kind) {
            0 -> workoutContent(screen, WorkoutPanel, p2, 0)
            else -> {
                val background = Modifier.fillMaxSize()
                    .background(AppColors.Background.copy(alpha = 0.5f), RectangleShape)
                // Composer.Empty is what rememberedValue returns for a slot that has never been
                // written, so each check below builds its value only on first composition.
                val empty = Composer.Empty
                // Each rememberedValue call reads the next slot, so these reads must run in the
                // same order on every composition. Reordering them or making one conditional would
                // hand a stored value to the wrong variable.
                var interactionSource = p2.rememberedValue()
                if (interactionSource == empty) {
                    interactionSource = MutableInteractionSource()
                    p2.updateRememberedValue(interactionSource)
                }
                var dismiss = p2.rememberedValue()
                // The dismiss callback is rebuilt whenever screen changes, so it never points at
                // an old view model. Otherwise the stored one is reused.
                if (p2.changed(screen) || dismiss == empty) {
                    dismiss = ScreenActions(screen, 15)
                    p2.updateRememberedValue(dismiss)
                }
                // With indication set to null, taps on the background show no ripple.
                val columnModifier = background
                    .clickable(
                        interactionSource = interactionSource as MutableInteractionSource,
                        indication = null,
                        onClick = dismiss as () -> Unit,
                    )
                    .padding(24.dp)

                // Column node: header, weighted box, countdown
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p2, 0)
                val columnKeyHash = p2.compositeKeyHashCode.hashCode()
                val columnLocals = p2.currentCompositionLocalMap
                val columnMaterialized = p2.materializeModifier(columnModifier)
                val factory = ComposeUiNode.Constructor
                // createNode runs only while the composer is inserting this node for the first
                // time. On recomposition useNode takes the existing node, and the Updater setters
                // below write to it only when a value differs.
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(factory)
                } else {
                    p2.useNode()
                }
                Updater<ComposeUiNode>(p2).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p2).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is pushed to the node only on insert or when it differs from the
                // stored copy, which spares a node update on each recomposition.
                if (p2.inserting || p2.rememberedValue() != columnKeyHash) {
                    p2.updateRememberedValue(columnKeyHash)
                    p2.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(p2).set(columnMaterialized, ComposeUiNode.SetModifier)

                TrainerScreens.header(screen, p2, 0)

                // Box node filling the remaining height
                val boxModifier = Modifier.fillMaxWidth().then(LayoutWeightElement(1.0f, true))
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = p2.compositeKeyHashCode.hashCode()
                val boxLocals = p2.currentCompositionLocalMap
                val boxMaterialized = p2.materializeModifier(boxModifier)
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(factory)
                } else {
                    p2.useNode()
                }
                Updater<ComposeUiNode>(p2).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p2).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (p2.inserting || p2.rememberedValue() != boxKeyHash) {
                    p2.updateRememberedValue(boxKeyHash)
                    p2.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(p2).set(boxMaterialized, ComposeUiNode.SetModifier)

                TrainerScreens.workoutFooter(screen, p2, 6)
                // Both branches open a replace group with different keys, so the single
                // endReplaceGroup below always balances. This also lets the composer tell the two
                // layouts apart when isPlayerReady flips.
                if (screen.isPlayerReady) {
                    p2.startReplaceGroup(-2023737035)
                    // BoxScopeInstance supplies align, which pins the button at the box's vertical
                    // centre on its end edge, 120dp in.
                    val buttonModifier = with(BoxScopeInstance) {
                        Modifier.align(Alignment.CenterEnd)
                    }.padding(end = 120.dp)
                    var skip = p2.rememberedValue()
                    if (p2.changed(screen) || skip == empty) {
                        // Kind 16 sets skipRequested and seeks the player to the position it
                        // currently reports.
                        skip = ScreenActions(screen, 16)
                        p2.updateRememberedValue(skip)
                    }
                    IconButton(
                        skip as () -> Unit,
                        buttonModifier,
                        false,
                        TrainerScreens.skipButtonContent,
                        p2,
                        24576,
                        12,
                    )
                } else {
                    p2.startReplaceGroup(-2026856813)
                }
                p2.endReplaceGroup()
                // This endNode closes the box. The countdown then becomes the column's last child,
                // and the second endNode closes the column. Dropping or moving either call leaves
                // the node tree unbalanced.
                p2.endNode()

                TrainerScreens.countdownLambda(screen, p2, 0)
                p2.endNode()
            }
        }
    }
}
