/*
 * Builds a scrollable, horizontally centred column from the constraints scope it is called with,
 * and fills it with a header, a summary, an optional retry button and one selectable row per item.
 * invoke first folds the scope's change state into the flags. It then either emits the column node
 * and its children or skips the whole group. The header height comes from the incoming max height,
 * and the remembered callbacks are rebuilt only when the captured callbacks change.
 */
package app.path

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2

import app.runtime.Composer
import app.runtime.ComposerUtils
import app.runtime.ComposerConstants

import app.ui.util2.Alignment
import app.ui.util2.ComposedModifiers
import app.ui.util2.ModifierCompanion

import app.workout.state.SelectableListState
import app.workout.state.SelectionScreenState

import app.scroll.ScrollPosition

import app.unit.ConstraintsKt

import app.util2.ScreenComposables

import app.layout.Arrangements
import app.layout.ColumnLayout

import app.ui.node.NodeUpdaters

import app.ui.helpers.HashHelper

import app.actions.ActionLambda

import app.selection.SelectionLambda

import app.achievements.ui.UiComponentsKt

class BoxConstraintsContent(
    val scrollState: ScrollPosition,
    val state: SelectionScreenState,
    val onHeaderAction: () -> Unit,
    val flag: Boolean?,
    val onRetry: () -> Unit,
    val onSelect: (Any?) -> Unit,
) : Function3<c_2, Composer, Int, Unit> {

    override fun invoke(arg1: c_2, arg2: Composer, arg3: Int) {
        var changed = arg3
        // When the caller left bits 1–2 at zero, the scope's own change state is recorded here: 4
        // if the composer reports arg1 as changed, 2 if not.
        if (changed and 6 == 0) {
            changed = changed or if (arg2.changed(arg1)) 4 else 2
        }
        // The second argument is false only when (changed and 0x13) is exactly 18, e.g. changed =
        // 18 (bits 16 and 2 set, bit 1 clear); only then can the body fall through to
        // skipToGroupEnd. The low bit is passed separately.
        if (arg2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val density = arg1.a
            val constraints = arg1.b
            // An unbounded height gives infinity, so the header request of 0.8 times it stays
            // infinite. A bounded 1000 px at density 2.5 gives 400 dp and a 320 dp header.
            val maxHeight = if (ConstraintsKt.hasBoundedHeight(constraints)) {
                density.toDp(ConstraintsKt.maxHeight(constraints))
            } else {
                Float.POSITIVE_INFINITY
            }
            val modifierCompanion = ModifierCompanion.INSTANCE
            val columnModifier = ScreenComposables.scrollWith(d_2.d(modifierCompanion, 1.0f), scrollState, true)
            val alignment = Alignment.horizontalCenter
            val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, alignment, arg2, 48)
            val keyHash = arg2.compoundKeyHash.hashCode()
            val localMap = arg2.currentLocalMap()
            val materialized = ComposedModifiers.materialize(arg2, columnModifier)
            val factory = NodeUpdaters.nodeFactory
            // Node setup runs in a fixed order: start the reusable node, create or reuse it, then
            // set its properties. The end(true) after the children closes this node.
            arg2.startReusableNode()
            if (arg2.inserting) {
                arg2.createNode(factory)
            } else {
                arg2.useNode()
            }
            ComposerUtils.setNodeProperty(arg2, measurePolicy, NodeUpdaters.setMeasurePolicy)
            ComposerUtils.setNodeProperty(arg2, localMap, NodeUpdaters.setLocalMap)
            val setKeyHash = NodeUpdaters.setKeyHash
            // The key hash is written only on first insertion or when the remembered hash differs
            // from the current one.
            if (arg2.inserting || arg2.rememberedValue() != keyHash) {
                HashHelper.updateKeyHash(keyHash, arg2, keyHash, setKeyHash)
            }
            ComposerUtils.setNodeProperty(arg2, materialized, NodeUpdaters.setModifier)
            val screenState = state
            BadgeType.ScaledHeader(screenState, maxHeight * 0.8f, onHeaderAction, arg2, 8)
            BadgeType.Summary(screenState, arg2, 8)
            // flag must be non-null here; !! throws NullPointerException on null.
            val loaded = flag!!.equals(true)
            val empty = ComposerConstants.Empty
            // Both branches open a replace group with a different key, so the shared end(false)
            // closes whichever one was started and the composer can tell the two layouts apart.
            if (!loaded) {
                arg2.startReplaceGroup(-997828947)
                val horizontalPadding = 16f
                val retryModifier = a_2.o(modifierCompanion, horizontalPadding, 12f, horizontalPadding, 24f)
                val retry = onRetry
                val retryChanged = arg2.changed(retry)
                var onRetryClick = arg2.rememberedValue()
                // ActionLambda is rebuilt only when onRetry changed or the slot is still empty, so
                // recomposition keeps handing RetryButton the same instance.
                if (retryChanged || onRetryClick === empty) {
                    onRetryClick = ActionLambda(18, retry)
                    arg2.updateRememberedValue(onRetryClick)
                }
                UiComponentsKt.RetryButton(retryModifier, onRetryClick as () -> Unit, arg2, 28080)
            } else {
                arg2.startReplaceGroup(-1002831293)
            }
            arg2.end(false)
            arg2.startReplaceGroup(-447814067)
            // All rows share this one replace group, so each row's remembered callback occupies
            // the next slot in iteration order.
            for (item in screenState.items as List<SelectableListState>) {
                val select = onSelect
                val selectChanged = arg2.changed(select)
                var onItemSelected = arg2.rememberedValue()
                if (selectChanged || onItemSelected === empty) {
                    onItemSelected = SelectionLambda(7, select)
                    arg2.updateRememberedValue(onItemSelected)
                }
                BadgeType.SelectableRow(item, onItemSelected as (Any?) -> Unit, arg2, 8)
            }
            arg2.end(false)
            arg2.end(true)
        } else {
            // Skipping leaves the previously emitted column and its children as they were.
            arg2.skipToGroupEnd()
        }
    }
}
