/*
 * Adapts many different one-argument operations to a single UnaryFunction. invoke switches on
 * selector, casts the stored receiver and the argument p1 to the types that branch expects, and
 * performs that operation. Branches that only cause side effects return NoResult.INSTANCE, while
 * the others return a computed value, so the result type depends on selector. A selector paired
 * with a receiver or argument of the wrong type fails with ClassCastException at the cast.
 * TypePreparer builds an instance with selector 0 so that type enhancements go back through
 * prepareType.
 */
package app.compat.effects

import actions.CapturedAction
import android.util.JsonReader
import android.view.KeyCharacterMap
import animation.FloatMapper
import app.remote2.ChallengesViewModel
import collections.ListUtils
import com.bugsnag.android.l0_2
import com.bugsnag.android.m0_2
import com.bugsnag.android.r3_2
import com.bugsnag.android.s3_2
import coroutines.Launcher
import coroutines.TaskJob
import editing.CommitText
import editing.TextValue
import format.FieldAccessor
import format.NamedValueFormatter
import format.TruePredicate
import format.ValuePredicate
import functions.UnaryFunction
import geometry.PointerPosition
import gestures.GestureNode
import gestures.PositionCallback
import handlers.HandlerKeys
import handlers.PositionHandler
import input.KeyEventWrapper
import input.KeyEvents
import interaction.InteractionNode
import interaction.ReleaseTask
import interactions.InteractionItem
import java.util.function.Consumer
import kotlin.jvm.internal.i_2
import kotlin.jvm.internal.z_2
import listeners.ListenerHolder
import lists.ListBuilders
import nodes.NodeLocals
import outcomes.NoResult
import ranges.TextRanges
import remap.RemapState
import requests.RequestFactory
import requests.RequestInfo
import requests.RequestWrapper
import resolvers.NameResolver
import resolvers.TextSource
import results.ResultEvent
import scaling.SecondsRemapper
import strings.StringBuilders
import tasks.SuspendBlock
import textedit.SelectionEditor
import textinput.TextKeyInput
import time.TimeConversions
import timing.TimeRemapScope
import timing.TimeRemapper
import typemodel.KotlinTypeMarker
import values.FieldValue

/**
 * Bound function reference whose target is chosen by [selector].
 */
class FunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    default: Int,
    @JvmField val selector: Int
) : i_2(arity, default, owner, receiver, name, signature), UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> { (receiver as TypePreparer).prepareType(p1 as KotlinTypeMarker) }
            1 -> { (receiver as FieldAccessor).read(p1) as FieldValue }
            2 -> {
                val formatter = receiver as NamedValueFormatter
                val field = formatter.field
                // Reads the field through its accessor and narrows the number to Int before using
                // it as an index.
                val intValue = (field.accessor.read(p1) as Number).toInt()
                val names = formatter.names
                // The index is relative to the field's minimum: with minValue 1 and a read value
                // of 3, entry 2 of names is used. A missing or null entry leads to the fallback
                // message built from the value and field.name.
                val text = ListUtils.getOrNull(intValue - field.minValue, names) as String?
                text ?: BuilderUtil.appendTwoStrings(
                    StringBuilders.startWithInt(intValue, "The value ", " of "), field.name,
                    " does not have a corresponding string representation"
                )
            }
            3 -> { (receiver as FieldAccessor).lookup.get(p1) }
            4 -> { (receiver as ValuePredicate).test(p1) }
            5 -> {
                // Only the receiver's type is checked; the argument is ignored and the result is
                // always true.
                receiver as TruePredicate
                true
            }
            6 -> { throw NullPointerException() }
            7 -> { (receiver as FieldAccessor).read(p1) as Int }
            8 -> { (receiver as FieldAccessor).read(p1) as Int }
            9 -> {
                // Reads only the first name in the object: if it is "id", its string value becomes
                // the id; any other first name, or an empty object, gives null.
                val reader = p1 as JsonReader
                receiver as l0_2
                reader.beginObject()
                val id = if (reader.hasNext() && "id" == reader.nextName()) reader.nextString() else null
                m0_2(id)
            }
            10 -> {
                val reader = p1 as JsonReader
                receiver as r3_2
                reader.beginObject()
                var id: String? = null
                var email: String? = null
                var userName: String? = null
                // Every value is read with nextString. Keys other than id, email and name are
                // skipped, a repeated key keeps its last value, and a key missing from the object
                // leaves that field null.
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    val value = reader.nextString()
                    when (key) {
                        "id" -> id = value
                        "email" -> email = value
                        "name" -> userName = value
                    }
                }
                val user = s3_2(id, email, userName)
                // endObject runs after the user is built, so the reader is past the closing brace
                // when the value is returned.
                reader.endObject()
                user
            }
            11 -> { (receiver as TimeRemapper).remap(p1 as RemapState) }
            12 -> {
                val state = p1 as RemapState
                receiver as SecondsRemapper
                // Converts the state's time to milliseconds and divides by 1000 to get seconds as
                // a float, so 2500 ms becomes 2.5.
                TimeConversions.inMillis(state.time()) / 1000.0f
            }
            13 -> { (receiver as TimeRemapScope).remap(p1 as RemapState) }
            // Returns whether the key event was handled. A key-down (action 0) carrying a
            // non-control character becomes a one-character commit. Any other event of KeyEvents
            // type 2 goes through the key mapping, and all remaining events report false.
            14 -> {
                val event = (p1 as KeyEventWrapper).nativeEvent
                val handler = receiver as TextKeyInput
                val selectionState = handler.selectionState
                val editable = handler.editable
                var handled = true
                val command: CommitText?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = handler.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // A dead key: keep its accent for the next key press.
                        combiner.pendingDeadChar = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        // On the next key the stored accent is used once and cleared.
                        // KeyCharacterMap.getDeadChar returns 0 when the pair has no combined
                        // character; in that case the plain character is committed and the accent
                        // is dropped.
                        val pending = combiner.pendingDeadChar
                        if (pending != null) {
                            combiner.pendingDeadChar = null
                            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            codePoint = if (deadChar != 0) deadChar else unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        // The commit holds exactly one code point; appendCodePoint turns
                        // characters outside the basic plane into a surrogate pair.
                        CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                if (command != null) {
                    // A non-editable field does not apply the commit and reports the event as
                    // unhandled.
                    if (editable) {
                        handler.apply(ListBuilders.singleton(command))
                        selectionState.cachedOffset = null
                    } else {
                        handled = false
                    }
                } else if (KeyEvents.type(event) == 2) {
                    val keyCommand = handler.keyMapping.map(event)
                    // Commands that edit text run only when the field is editable; commands that
                    // do not edit text run either way.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        // consumed starts true, and the handled result is whatever consumed.q
                        // holds after the action has run.
                        val consumed = z_2()
                        consumed.q = true
                        val action = CapturedAction(keyCommand, handler, consumed, 11)
                        val value = handler.value
                        // The editor starts from the current value, offset mapping and layout, and
                        // the command changes it. onValueChange fires only if the text or
                        // selection differs afterward, so a command that changes neither causes no
                        // update.
                        val editor = SelectionEditor(value, handler.offsetMapping, handler.textState.layoutResult(), selectionState)
                        action.invoke(editor)
                        if (!TextRanges.equal(editor.selection, value.selection) || editor.text != value.text) {
                            handler.onValueChange.invoke(TextValue.copy(value, editor.text, editor.selection, 4))
                        }
                        val inputState = handler.inputState
                        if (inputState != null) {
                            inputState.updated = true
                        }
                        handled = consumed.q
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            // Selectors 15, 16 and 17 all pass the string to handleInput and return
            // NoResult.INSTANCE.
            15 -> {
                (receiver as ChallengesViewModel).handleInput(p1 as String)
                NoResult.INSTANCE
            }
            16 -> {
                (receiver as ChallengesViewModel).handleInput(p1 as String)
                NoResult.INSTANCE
            }
            17 -> {
                (receiver as ChallengesViewModel).handleInput(p1 as String)
                NoResult.INSTANCE
            }
            18 -> {
                val position = (p1 as PointerPosition).packedValue
                val node = receiver as GestureNode
                // The position handler is looked up from the node's locals on each call; if there
                // is none, nothing is launched.
                val handler = NodeLocals.current(node, HandlerKeys.POSITION_HANDLER) as PositionHandler?
                if (handler != null) {
                    val callback = PositionCallback(node, position)
                    // The handler work runs in a coroutine on the node's scope, so invoke returns
                    // before it finishes.
                    Launcher.launch(node.coroutineScope(), null, null, SuspendBlock(node, handler, callback, null, 22), 3)
                }
                NoResult.INSTANCE
            }
            19 -> {
                (receiver as ListenerHolder).registry.add(p1 as UnaryFunction)
                NoResult.INSTANCE
            }
            20 -> {
                (receiver as TaskJob).onFailure(p1 as Throwable)
                NoResult.INSTANCE
            }
            21 -> {
                val info = p1 as RequestInfo
                receiver as RequestFactory
                RequestWrapper(info)
            }
            // Selectors 22 to 25 return whatever the resolver or text source gives for the string,
            // unchanged.
            22 -> { (receiver as NameResolver).lookup(p1 as String) }
            23 -> { (receiver as NameResolver).lookupAll(p1 as String) }
            24 -> { (receiver as TextSource).find(p1 as String) }
            25 -> { (receiver as TextSource).findAll(p1 as String) }
            // Any Number is converted to Float before mapping, so an Int 3 is passed as 3.0f.
            // Selectors 26 and 27 behave the same.
            26 -> { (receiver as FloatMapper).map((p1 as Number).toFloat()) }
            27 -> { (receiver as FloatMapper).map((p1 as Number).toFloat()) }
            // true activates the node. false first launches a release task for each stored
            // interaction, if an interaction source exists, and then clears the map and
            // deactivates the node.
            28 -> {
                val active = p1 as Boolean
                val node = receiver as InteractionNode
                val interactions = node.activeInteractions
                if (active) {
                    node.onActivated()
                } else {
                    if (node.interactionSource != null) {
                        val values = interactions.values
                        val metadata = interactions.metadata
                        // Each metadata long covers eight values, one byte each. Only indexes 0
                        // through size - 2 are scanned, so metadata of size 3 visits groups 0 and
                        // 1.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Skip groups whose slots are all empty or deleted.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For every group before the last this gives 8. At i ==
                                    // lastIndex, i - lastIndex is 0, its inverse is -1 and the
                                    // unsigned shift yields 1, so count is 7. A negative
                                    // difference inverts to a value with a clear top bit, which
                                    // gives 0.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // Only bytes below 128 are read as interactions, at values
                                        // index i*8+j; group 1, byte 2 reads values[10].
                                        if ((slot and 0xffL) < 128L) {
                                            val item = values[(i shl 3) + j] as InteractionItem
                                            Launcher.launch(node.coroutineScope(), null, null,
                                                ReleaseTask(node, item, null, 0), 3)
                                        }
                                        // Shifting right by 8 moves the next slot's byte into the
                                        // low position.
                                        slot = slot shr 8
                                    }
                                    // A count below 8 occurs only on the last group, so the scan
                                    // stops there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // Each release task receives its item directly before the map is emptied.
                    interactions.clear()
                    node.onDeactivated()
                }
                NoResult.INSTANCE
            }
            else -> {
                // Any selector not matched above lands here; receiver must be a Consumer and p1 a
                // ResultEvent.
                @Suppress("UNCHECKED_CAST")
                (receiver as Consumer<ResultEvent>).accept(p1 as ResultEvent)
                NoResult.INSTANCE
            }
        }
    }

}
