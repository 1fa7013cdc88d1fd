/*
 * Two composable bodies selected by kind, each reading the five constructor slots in fixed roles.
 * Kind 0 renders one dialog back-stack entry. It remembers an effect lambda built from the entry,
 * the navigator and the entries list, registers it as a disposable effect keyed on the entry, and
 * then provides the entry's owners around the destination content. Any other kind lays out a box
 * whose modifier carries a remembered callback built around a mutable state. Inside that box it
 * draws the given content and then an action content.
 */
package app.ui.compose

import app.content.ActionContent
import app.effects.EffectLambda
import app.lambdas.ComposableLambda
import app.lambdas.ComposableLambdas
import app.layout.BoxPolicies
import app.layout.DestinationContentLambda
import app.modifier.Alignments
import app.modifier.ComposedModifier
import app.modifier.Modifier
import app.navcontent.NavContentComposables
import app.navigation.BackStackEntry
import app.node.ComposeNodeKeys
import app.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.ComposerUtils
import app.runtime.MutableStateValue
import app.saveable.SaveableStateHolder
import app.snapshot.StateList
import app.state.StateUpdateLambda
import app.ui.helpers.HashHelper

/**
 * Slot roles by kind. For kind 0, first is the BackStackEntry, second the DialogNavigator, third
 * the SaveableStateHolder, fourth the entries StateList and fifth the DialogDestination. For any
 * other kind, they are the base Modifier, the MutableStateValue, the content ComposableLambda, the
 * ActionContent and its action.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0->{
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val navigator = second as DialogNavigator
                val entry = first as BackStackEntry
                // Skips only when the two low flag bits equal 2 and the composer reports skipping.
                // This branch checks the flags itself and does not call shouldExecute.
                if ((flags and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // Using `or` runs both changed() calls every time, unlike `||`. The effect
                    // lambda is rebuilt when either value changed or nothing is remembered yet;
                    // otherwise the same instance is reused.
                    val z: Boolean = composer.changed(entry) or composer.changed(navigator)
                    val entriesState = fourth as StateList
                    var effect: Any? = composer.rememberedValue()
                    if (z || effect === ComposerConstants.empty) {
                        effect = EffectLambda(
                            entriesState,
                            entry,
                            navigator,
                            12
                        )
                        composer.updateRememberedValue(
                            effect
                        )
                    }
                    ComposerUtils.DisposableEffect(
                        entry,
                        effect as (Any?) -> Any?,
                        composer
                    )
                    // The destination content is wrapped in a lambda remembered under a fixed key.
                    // It is rendered inside LocalOwnersProvider for this entry, together with the
                    // saveable state holder.
                    NavContentComposables.LocalOwnersProvider(
                        entry,
                        third as SaveableStateHolder,
                        ComposableLambdas.rememberLambda(
                            -497631156,
                            DestinationContentLambda(
                                3,
                                fifth as DialogDestination,
                                entry
                            ),
                            composer
                        ),
                        composer,
                        384
                    )
                }
                return Unit
            }
            else->{
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val baseModifier = first as Modifier
                    val state = second as MutableStateValue
                    var onLayout: Any? = composer.rememberedValue()
                    // The layout callback is created only when the slot is empty, that is, on the
                    // first composition here. A later, different state object does not replace it.
                    if (onLayout === ComposerConstants.empty) {
                        onLayout = StateUpdateLambda(state, 6)
                        composer.updateRememberedValue(onLayout)
                    }
                    val boxModifier = androidx.compose.ui.layout.a_2.d(baseModifier, onLayout as (Any?) -> Any?)
                    val content = third as ComposableLambda
                    val actionContent = fourth as ActionContent
                    val action = fifth as () -> Any?
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, true)
                    val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentLocals()
                    val materialized = ComposedModifier.materialize(composer, boxModifier)
                    val factory = ComposeNodeKeys.nodeFactory
                    composer.startReusableNode()
                    // Uses the same node order as the column builder: create or reuse the node,
                    // then set the measure policy, locals, key hash (only when inserting or
                    // changed) and modifier before any child runs.
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    ComposerUtils.setNodeValue(composer, boxPolicy, ComposeNodeKeys.measurePolicySetter)
                    ComposerUtils.setNodeValue(composer, locals, ComposeNodeKeys.localsSetter)
                    val setKeyHash = ComposeNodeKeys.keyHashSetter
                    if (composer.inserting || !(composer.rememberedValue() == hashCode)) {
                        HashHelper.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    ComposerUtils.setNodeValue(composer, materialized, ComposeNodeKeys.modifierSetter)
                    // The content is drawn first and the action content second, both inside the
                    // box; end(true) then closes the box node.
                    content.invoke(composer, 0)
                    actionContent.Content(action, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
