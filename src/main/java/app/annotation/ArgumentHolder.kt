/*
 * Holds one payload whose shape is fixed by an integer kind chosen at construction: a multi-valued
 * string map, a case-insensitive string map, a frame list, a thread-bound value, a frame state,
 * annotations or a type. Each accessor casts the payload to the shape it expects, so it works only
 * for the matching kind and otherwise throws ClassCastException. The map methods call the open
 * hooks onKeyAdded and onValueAdded, and subclasses override the no-op members.
 */
package app.annotation

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import io.ktor.util.StringValues
import animation.AnimationFrame
import animation.FrameState
import app.bottomsheet.OwnerThreadCall
import app.runtime.ComposerUtils
import bindings.BindingTarget
import collect.ItemQueue
import app.strike.Kick
import app.strike.Punch
import app.strike.Stop
import threading.ThreadBound
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap

abstract class ArgumentHolder(val kind: Int, var payload: Any?) {
    /**
     * Stores annotations under kind 4. A null argument throws IllegalArgumentException naming the
     * 'annotations' parameter.
     */
    constructor(annotations: Annotations?) : this(kind = 4, payload = annotations ?: throwAnnotatedNull(0))
    constructor(type: KotlinType?) : this(kind = 9, payload = type ?: throwReceiverNull(0))
    /**
     * Starts with a null payload in the primary constructor, then replaces it by kind before any
     * subclass initializer runs. Every kind not listed, including 0, gets an insertion-ordered map
     * of string lists.
     */
    constructor(kind: Int) : this(kind, null) {
        // the payload type depends on the kind
        payload = when (kind) {
            5 -> FrameState()
            // A strike's type code: a punch's or kick's letter, '-' for any other type.
            6 -> lazy { (this as? Punch)?.punchType?.code ?: (this as? Kick)?.kickType?.code ?: '-' }
            7 -> ItemQueue()
            // Keys compare ignoring case, so putString("Host", "a") followed by
            // getStringOrEmpty("HOST") returns "a".
            8 -> TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            10 -> ComposerUtils.mutableStateOf(false)
            else -> LinkedHashMap<String, MutableList<String>>()
        }
    }

    /**
     * True when the list is empty, or holds exactly one frame that reports itself static. Two or
     * more frames always give false.
     */
    fun isStatic(): Boolean {
        val list = payload as List<*>
        return list.isEmpty() || (list.size == 1 && (list[0] as AnimationFrame).isStatic())
    }

    /**
     * Looks up the list first, so onKeyAdded fires for a new name before onValueAdded runs once
     * per value. An empty values list still leaves an empty entry.
     */
    fun putValues(name: String, values: List<String>) {
        val list = getOrCreateList(name)
        for (value in values) {
            onValueAdded(value)
        }
        list.addAll(values)
    }

    // runs the block directly on the owner thread, otherwise hands it to the runner
    fun invokeOnOwnerThread(block: (Any?) -> Any?): Any? {
        val bound = payload as ThreadBound
        // Threads are matched by id. The block receives the bound value, not this holder. Off the
        // owner thread, the block is wrapped with code 3 and this holder, and the runner's return
        // value becomes the result.
        return if (bound.owner.threadId == Thread.currentThread().id) {
            block(bound.value)
        } else {
            bound.runner.call(OwnerThreadCall(3, block, this))
        }
    }

    /**
     * Unlike putValues, this calls onValueAdded before the list lookup, so for a new name it runs
     * ahead of onKeyAdded.
     */
    fun addValue(name: String, value: String) {
        onValueAdded(value)
        getOrCreateList(name).add(value)
    }

    fun visitStrings(stringValues: StringValues) {
        stringValues.forEach { name, values -> putValues(name, values) }
    }

    open fun onKeyAdded(name: String) {}

    open fun onValueAdded(value: String) {}

    /**
     * onKeyAdded runs only when the name is absent and a fresh list is stored. Later calls return
     * that same list object, which callers append to.
     */
    fun getOrCreateList(name: String): MutableList<String> {
        val map = payload as MutableMap<String, MutableList<String>>
        return map.getOrPut(name) {
            ArrayList<String>().also { onKeyAdded(name) }
        }
    }

    /**
     * Returns null for a missing name. A name mapped to an empty list makes first() throw
     * NoSuchElementException.
     */
    fun getFirstString(name: String): String? = getList(name)?.first()

    fun getList(name: String): List<String>? = (payload as Map<String, List<String>>)[name]

    fun getStringOrEmpty(key: String): String = (payload as TreeMap<String, String>)[key] ?: ""

    open fun resolve(): Any? = null

    /**
     * A null kind-4 payload throws IllegalStateException saying getAnnotations returned null.
     */
    fun getAnnotations(): Annotations {
        return (payload as Annotations?) ?: throwAnnotatedNull(1)
    }

    fun getType(): KotlinType {
        return (payload as KotlinType?) ?: throwReceiverNull(1)
    }

    /**
     * Stop is checked first and gives 5. Punch ordinals 0 to 4 give 1 to 5, kick ordinals 0 to 2
     * give 6 to 8, and anything else gives 0. Stop and the fifth punch type therefore share 5.
     */
    fun getPunchType(): Byte = when (this) {
        is Stop -> 5
        is Punch -> when (punchType.ordinal) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
        is Kick -> when (kickType.ordinal) {
            0 -> 6
            1 -> 7
            2 -> 8
            else -> 0
        }
        else -> 0
    }

    fun getValues(): List<*> = payload as List<*>

    open fun build(): Any? = null

    open fun compute(state: FrameState): Any? = null

    fun updateAndCompute(
        startX: Float, startY: Float,
        valueA: Any?,
        valueB: Any?,
        endX: Float, endY: Float, radius: Float
    ): Any? {
        // The frames, values and progress values reach the state in the order they are given.
        val state = payload as FrameState
        // Overwrites the one FrameState created for kind 5, so compute sees only the latest
        // arguments. The base compute returns null.
        state.set(startX, startY, valueA, valueB, endX, endY, radius)
        return compute(state)
    }

    open fun setTarget(target: Any?) {}

    open fun bindTo(binding: BindingTarget) {}

    fun putString(key: String, value: String) {
        (payload as TreeMap<String, String>)[key] = value
    }

    open fun reset() {}

    fun removeKey(name: String) {
        (payload as MutableMap<*, *>).remove(name)
    }

    /**
     * Returns a read-only view, so later map changes show through, while removing through the
     * returned set throws UnsupportedOperationException.
     */
    fun getEntries(): Set<Map.Entry<*, *>> {
        val set = (payload as Map<*, *>).entries
        return Collections.unmodifiableSet(set)
    }

    override fun toString(): String {
        return when (kind) {
            0 -> {
                val list = payload as List<*>
                val stringBuilder = StringBuilder()
                if (list.isNotEmpty()) {
                    stringBuilder.append("values=")
                    stringBuilder.append(Arrays.toString(list.toTypedArray()))
                }
                stringBuilder.toString()
            }
            6 -> {
                // A kick with ordinal 1 gives code 7, printed as Round Kick. A Stop gives 5,
                // printed as Block, as does the fifth punch type. Code 0 prints Unknown.
                val b = getPunchType()
                when (b) {
                    1.toByte() -> "Jab"
                    2.toByte() -> "Cross"
                    3.toByte() -> "Hook"
                    4.toByte() -> "Upper"
                    5.toByte() -> "Block"
                    6.toByte() -> "Push Kick"
                    7.toByte() -> "Round Kick"
                    8.toByte() -> "Side Kick"
                    else -> "Unknown"
                }
            }
            else -> {
                super.toString()
            }
        }
    }

    companion object {
        /**
         * With i = 1, fills two slots and switches to the return-null template, throwing
         * IllegalStateException ending "AnnotatedImpl.getAnnotations must not return null". Any
         * other i fills three slots ending in "<init>" and throws IllegalArgumentException.
         */
        private fun throwAnnotatedNull(i: Int): Nothing {
            var string = "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            val constArray = when (i) {
                1 -> {
                    2
                }
                else -> {
                    3
                }
            }
            val objArray = arrayOfNulls<Any>(constArray)
            when (i) {
                1 -> objArray[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
                else -> objArray[0] = "annotations"
            }
            when (i) {
                1 -> objArray[1] = "getAnnotations"
                else -> objArray[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            when (i) {
                1 -> string = "@NotNull method %s.%s must not return null"
                else -> objArray[2] = "<init>"
            }
            val format = String.format(string, *objArray)
            throw when (i) {
                1 -> IllegalStateException(format)
                else -> IllegalArgumentException(format)
            }
        }

        /**
         * With i = 1 or 2, reports getType or getOriginal as returning null via
         * IllegalStateException. Other values report the 'receiverType' constructor parameter via
         * IllegalArgumentException.
         */
        private fun throwReceiverNull(i: Int): Nothing {
            var string = "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            val constArray = when (i) {
                1, 2 -> {
                    2
                }
                else -> {
                    3
                }
            }
            val objArray = arrayOfNulls<Any>(constArray)
            when (i) {
                1, 2 -> objArray[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                else -> objArray[0] = "receiverType"
            }
            when (i) {
                1 -> objArray[1] = "getType"
                2 -> objArray[1] = "getOriginal"
                else -> objArray[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            when (i) {
                1, 2 -> {
                    string = "@NotNull method %s.%s must not return null"
                }
                else -> objArray[2] = "<init>"
            }
            val format = String.format(string, *objArray)
            throw when (i) {
                1, 2 -> IllegalStateException(format)
                else -> IllegalArgumentException(format)
            }
        }
    }
}
