/*
 * Gathers several unrelated roles in one class, picked by the constructor used: a menu callback
 * for a MenuHost, an object adapter around a Resolver with optional buffering, a subclass check
 * for polymorphic serializers, a flag set builder, a character buffer writer and a text direction
 * test. Each role keeps its object in target and casts it back when used, so calling another
 * role's method throws ClassCastException. The one flag buffering is reused with a different
 * meaning in each role. Only toString reads kind.
 */
package app.graphql2

import android.util.SparseBooleanArray

import kotlin.reflect.KClass

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer

import app.adapters.Resolver
import app.adapters.ResponseMap
import bidi.Detector
import bidi.TextDirections
import json.PooledCharBuffer
import config.DiscriminatorMode
import config.JsonSettings
import escapes.Escapes
import flags.Built
import json.BufferedReader
import json.BufferedWriter
import app.json.JsonReader
import app.json.JsonToken
import app.json.JsonWriter
import kinds.ClassKind
import kinds.ListKind
import kinds.MapKind
import kinds.ObjectKind
import kinds.OpenKind
import kinds.PolyKind
import menu.MenuCallback
import menu.MenuRef
import modules.ContextualRegistrar
import reading.AnyReader
import util.Checks
import writing.AnyWriter

class TypedWrapper : MenuCallback, Resolver, ContextualRegistrar {

    /**
     * A tag set by the constructors (1 detector, 2 resolver, 4 char buffer, 5 settings, 8 flag
     * set); no method except toString branches on it.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var target: Any? = null

    /**
     * Per role this is the discriminator switch for settings, a re-entry guard for menus,
     * buffer-through-a-map for resolvers, a built marker for the flag set and the fallback answer
     * of the direction test.
     */
    @JvmField
    var buffering: Boolean = false

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, buffering: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.buffering = buffering
    }

    /**
     * target holds the discriminator property name, and buffering is true unless the mode is NONE,
     * which turns on both discriminator checks in checkPolymorphicSerializer.
     */
    constructor(settings: JsonSettings) {
        kind = 5
        target = settings.classDiscriminator
        buffering = settings.discriminatorMode != DiscriminatorMode.NONE
    }

    constructor(buffer: PooledCharBuffer) {
        kind = 4
        target = buffer
        buffering = true
    }

    constructor() {
        kind = 8
        target = SparseBooleanArray()
    }

    constructor(detector: Detector?, buffering: Boolean) : this(1, detector) {
        this.buffering = buffering
    }

    constructor(adapter: Resolver, buffering: Boolean) {
        kind = 2
        target = adapter
        this.buffering = buffering
    }

    // MenuCallback.

    override fun onMenuOpened(menu: MenuRef): Boolean {

        val host = target as MenuHost
        host.windowCallback.onMenuOpened(108, menu)

        // The menu is always reported as handled once it has been forwarded to the window
        // callback.
        return true
    }

    override fun onMenuClosed(menu: MenuRef, allMenusAreClosing: Boolean) {

        val host = target as MenuHost
        // buffering serves as a re-entry guard: while the overflow menu and its popup are closed
        // and onPanelClosed runs, a nested onMenuClosed does nothing.
        if (!buffering) {
            buffering = true
            val menuView = host.decorToolbar.toolbar.menuView
            if (menuView != null) {
                val presenter = menuView.mPresenter
                if (presenter != null) {
                    presenter.hideOverflowMenu()
                    val popup = presenter.actionButtonPopup
                    if (popup != null && popup.isShowing()) {
                        popup.popup.dismiss()
                    }
                }
            }
            host.windowCallback.onPanelClosed(108, menu)
            buffering = false
        }
    }

    // Resolver.

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {

        val adapter = target as Resolver

        // When buffering, the delegate writes into a fresh BufferedWriter, check raises
        // IllegalStateException if that object is left incomplete, and writeAny copies the
        // finished tree to the real writer. A writer that is already a BufferedWriter is used
        // directly.
        if (buffering && writer !is BufferedWriter) {

            val mapWriter = BufferedWriter()
            mapWriter.beginObject()
            adapter.resolve(mapWriter, customScalarAdapters, value)
            mapWriter.endObject()
            check(mapWriter.complete)
            AnyWriter.writeAny(writer, mapWriter.root!!)
        }

        else {

            writer.beginObject()
            adapter.resolve(writer, customScalarAdapters, value)
            writer.endObject()
        }
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any? {

        var rd = reader
        // Buffering swaps a streaming reader for a BufferedReader over the whole object: readList
        // is taken first, then readAny reads the object as a map. A reader that is already
        // buffered is kept, and any other first token makes error throw IllegalStateException.
        if (buffering) {

            when (rd) {

                is BufferedReader -> {}

                else -> {

                    val token = rd.peek()
                    if (token == JsonToken.BEGIN_OBJECT) {

                        val list = rd.readList()

                        @Suppress("UNCHECKED_CAST")
                        val map = AnyReader.readAny(rd) as Map<String, Any?>
                        rd = BufferedReader(map, list)
                    }

                    else "Failed to buffer json reader, expected `BEGIN_OBJECT` but found `${token}` json token"
                        .let(::error)
                }
            }
        }

        // The delegate reads only the members; this method consumes the braces around them.
        rd.beginObject()
        val result = (target as Resolver).fetch(rd, customScalarAdapters)
        rd.endObject()
        return result
    }

    // ContextualRegistrar.

    override fun onRegisterBase(baseClass: KClass<*>, provider: Function1<*, *>) {}

    /**
     * This one and the registration callbacks around it do nothing; only
     * checkPolymorphicSerializer validates.
     */
    override fun requireKClass(kClass: KClass<*>, provider: Function1<*, *>) {}

    override fun onRegisterContextual(
        baseClass: KClass<*>,
        provider: Function1<*, *>
    ) {}

    @OptIn(ExperimentalSerializationApi::class)
    override fun checkPolymorphicSerializer(baseClass: KClass<*>, actualClass: KClass<*>, serializer: KSerializer<*>) {

        val checkDiscriminator = buffering
        val descriptor = serializer.descriptor

        val kind = descriptor.kind

        // Polymorphic and open kinds are rejected whatever the settings.
        if (kind is PolyKind || kind == OpenKind.INSTANCE) {
            throw IllegalArgumentException("Serializer for " +
                "${actualClass.simpleName}" +
                " can't be registered as a subclass for polymorphic serialization because its kind " +
                "$kind is not concrete. To work with multiple hierarchies, register it as a base class.")
        }

        // With a discriminator in use, only class and object kinds pass.
        if (checkDiscriminator) {
            if (kind != ClassKind.INSTANCE && kind != ObjectKind.INSTANCE)
            { throw IllegalArgumentException("Serializer for ${actualClass.simpleName}" +
                " of kind $kind cannot be serialized polymorphically with class discriminator.") }
        }

        if (checkDiscriminator) {

            // Any element whose serial name equals the discriminator name held in target is
            // rejected; for example, with discriminator type, a property named type fails.
            val count = descriptor.elementsCount
            for (index in 0 until count) {

                val name = descriptor.getElementName(index)
                if (name == target as String?) {
                    throw IllegalArgumentException("Polymorphic serializer for $actualClass" +
                        " has property '$name' that conflicts with JSON class discriminator." +
                        " You can either change class discriminator in JsonConfiguration, " +
                        "rename property with @SerialName annotation " +
                        "or fall back to array polymorphism")
                }
            }
        }
    }

    fun putFlag(flag: Int) {

        // build sets buffering, so once the set is built this check no longer passes.
        Checks.checkState(!buffering)
        (target as SparseBooleanArray).append(flag, true)
    }

    override fun toString(): String {

        return when (kind) {

            10 -> {

                // Only kind 10 has its own text; every other kind falls back to Any.toString.
                if (buffering) "FALL_THROUGH" else target.toString()
            }

            else -> super.toString()
        }
    }

    fun writeRaw(s: String) {
        val buffer = target as PooledCharBuffer
        buffer.append(s)
    }

    fun writeByte(b: Byte) {

        val buffer = target as PooledCharBuffer
        buffer.append(b.toString())
    }

    fun writeInt(i: Int) {

        val buffer = target as PooledCharBuffer
        buffer.append(i.toString())
    }

    fun writeLong(l: Long) {

        val buffer = target as PooledCharBuffer
        buffer.append(l.toString())
    }

    fun writeChar(c: Char) {

        val buffer = target as PooledCharBuffer
        // The other write methods append a string form, but this one reserves one slot at size and
        // writes straight into chars.
        buffer.ensureCapacity(buffer.size, 1)
        buffer.chars[buffer.size++] = c
    }

    fun writeShort(value: Short) {

        val buffer = target as PooledCharBuffer
        buffer.append(value.toString())
    }

    fun startBuffering() {
        buffering = true
    }

    fun finishBuffering() {
        buffering = false
    }

    fun resetBuffering() {
        buffering = false
    }

    fun writeEscapedString(value: String) {
        val json = target as PooledCharBuffer
        // Room is reserved for the value plus two quotes, which is enough when nothing needs
        // escaping.
        json.ensureCapacity(json.size, value.length + 2)
        val chars = json.chars
        val start = json.size
        val from = start + 1
        // Write the open quote.
        chars[start] = '"'

        val length = value.length
        // The whole value is copied after the open quote and then scanned in place; for example,
        // start 10 and a 3-character value fill slots 11 to 13, put the close quote at 14 and set
        // size to 15.
        value.toCharArray(chars, from, 0, length)
        val to = length + from

        for (position in from until to) {
            val ch = chars[position]
            val markers = Escapes.ESCAPE_CHARACTERS
            // At the first character with a nonzero marker, output is rebuilt from that slot.
            // sourceIndex = position - from maps the slot back to the value index, so the prefix
            // already copied stays; for example, an escapable character at value index 2 restarts
            // at slot from + 2.
            if (ch.code < markers.size && markers[ch.code].toInt() != 0) {

                // Rewrite the rest of the value from the first character that needs escaping.
                var pos = position
                val valueLength = value.length
                for (sourceIndex in position - from until valueLength) {

                    // Two slots are reserved for each source character, enough for a backslash
                    // plus one character; longer replacements reserve their own length below.
                    json.ensureCapacity(pos, 2)
                    val current = value[sourceIndex]
                    val table = Escapes.ESCAPE_CHARACTERS
                    if (current.code < table.size) {
                        val marker = table[current.code]
                        if (marker.toInt() != 0) {
                            // A marker of 1 takes a replacement string, any other marker is the escaped character.
                            if (marker.toInt() == 1) {
                                val replacement = Escapes.PREPOLATED[current.code]!!
                                json.ensureCapacity(pos, replacement.length)
                                replacement.toCharArray(json.chars, pos, 0, replacement.length)
                                pos = replacement.length + pos
                                // json.size follows pos after each escape but not after plain
                                // characters; the final size is set once the close quote is
                                // written.
                                json.size = pos
                                continue
                            }
                            val dest = json.chars
                            dest[pos] = '\\'
                            dest[pos + 1] = marker.toInt().toChar()
                            pos += 2
                            json.size = pos
                            continue
                        }
                        json.chars[pos] = current
                        pos += 1
                    } else {
                        json.chars[pos] = current
                        pos += 1
                    }
                }

                // Write the close quote.
                json.ensureCapacity(pos, 1)
                json.chars[pos] = '"'
                json.size = pos + 1
                return
            }
        }

        // Write the close quote.
        chars[to] = '"'
        json.size = to + 1
    }

    /**
     * Scans at most count characters for the first strong direction, using Java directionality
     * classes: left-to-right (0, 14, 15) returns false and right-to-left (1, 2, 16, 17) returns
     * true. When none is found, or target holds no detector, the result is buffering. A null
     * sequence, a negative count or a count past the length throws IllegalArgumentException.
     */
    fun isLtrSafe(count: Int, sequence: CharSequence?): Boolean {

        if (sequence == null || count < 0 || sequence.length - count < 0)
            throw IllegalArgumentException()

        val detector = target as Detector?
        if (detector == null) {
            return isBuffering()
        }

        // 0: right-to-left found, 1: left-to-right found, 2: still undecided.
        var state = 2
        var index = 0
        // The loop stops at the first decided character, so later ones never override it; for
        // example, a Latin letter followed by a Hebrew letter is decided as 1 after the first step
        // and returns false.
        while (index < count && state == 2) {
            val directionality = Character.getDirectionality(sequence[index])
            val heuristic = TextDirections.heuristic
            state = when (directionality.toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }

        if (state != 0) {
            if (state != 1) {
                return isBuffering()
            }
            return false
        }
        return true
    }

    fun isBuffering(): Boolean {
        return buffering
    }

    fun build(): Built {

        Checks.checkState(!buffering)
        // Setting buffering here stops later putFlag or build calls on the same set.
        buffering = true
        return Built(target as SparseBooleanArray)
    }

    /**
     * flush and release do nothing in any role.
     */
    fun flush() {}

    fun release() {}
}
