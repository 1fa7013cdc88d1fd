/*
 * Stateless helpers with no shared state between them. They combine hash codes, build messages
 * with StringBuilder, throw NullPointerException when an int check value is zero, and write values
 * through Moshi adapters. They also map token and kind numbers to names, and map unit and
 * gradient-spread names to numbers.
 */
package app.common

import androidx.compose.foundation.layout.d_2
import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.EmptyCodec
import app.adapters.ResponseMap
import app.adapters.WrappedAdapter
import app.injection2.AppComponent
import app.injection2.SwitchingProvider
import app.json.JsonReader
import app.runtime.Composer
import app.ui.util.AppPreferences
import app.ui.util.PreferenceStore
import app.util3.AppUtils
import app.dispatch.Spacers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import java.time.Clock
import java.time.Instant
import jb.AttributeKind
import kotlin.jvm.internal.Intrinsics
import o1.ModifierCompanion
import org.xml.sax.Attributes
import rs.ValueSource
import rs.ValueSources
import y6.ListenerRegistry

object Utils {
    /**
     * Computes (hashCode + p1) * p2 with Int wrap-around; for example, a hash of 10 with p1 = 3
     * and p2 = 31 gives 403. ArrayList's hashCode depends on its elements, so equal lists give
     * equal results.
     */
    fun combineListHash(list: ArrayList<*>, p1: Int, p2: Int): Int {
        return (list.hashCode() + p1) * p2
    }

    /**
     * Uses the same formula as combineListHash, applied to the codec's own hashCode.
     */
    fun combineHash(obj: EmptyCodec, p1: Int, p2: Int): Int {
        return (obj.hashCode() + p1) * p2
    }

    /**
     * Takes the local name at index, resolves it through AttributeKind.fromName and returns that
     * constant's ordinal. The result depends on the declaration order of AttributeKind, so
     * reordering its constants changes every value returned.
     */
    fun attributeType(attrs: Attributes, index: Int): Int {
        return AttributeKind.fromName(attrs.getLocalName(index)).ordinal
    }

    fun createIllegalState(
        reader: JsonReader,
        primitiveName: String,
        actual: ResponseMap,
        functionName: String,
        context: String
    ): IllegalStateException {
        // The exception is only built and returned, not thrown, so the caller must throw it; its
        // message is exactly context.
        val e =
            IllegalStateException(context)
        return e
    }

    /**
     * The char is appended last: ('!', "a", "b") gives "ab!". A null String is appended as the
     * text "null".
     */
    fun concatWithChar(char: Char, message: String?, extra: String?): String {
        return StringBuilder().append(message).append(extra).append(char).toString()
    }

    /**
     * The number sits between the two strings: (7, "id ", "!") gives "id 7!".
     */
    fun concatWithLong(number: Long, message: String?, contextHint: String?): String {
        return StringBuilder().append(message).append(number).append(contextHint).toString()
    }

    /**
     * context goes between the two ints, not at the end: ("x", 1, 2, "-") gives "x1-2".
     */
    fun concatWithInts(first: String?, second: Int, third: Int, context: String?): String {
        return StringBuilder().append(first).append(second).append(context).append(third).toString()
    }

    /**
     * Appends to the caller's builder, so its earlier contents stay at the front and the builder
     * itself is changed. A true flag is written as "true".
     */
    fun appendBooleanAndString(
        builder: StringBuilder,
        isGzip: Boolean,
        contextHint: String
    ): String {
        return builder
            .append(isGzip)
            .append(contextHint)
            .toString()
    }

    fun getCheckedValue(
        reader: JsonReader,
        primitiveName: String,
        actual: ResponseMap,
        functionName: String
    ): String {
        // !! turns a null name from the reader into a NullPointerException.
        return reader.nextName()!!
    }

    fun currentInstant(fieldName: String): Instant {
        // Each call reads the system UTC clock afresh, so two calls can return different instants.
        val instant: Instant = Clock.systemUTC().instant()
        return instant
    }

    /**
     * The three Adapters steps run in this order, each taking the previous step's result.
     */
    fun convertResponse(adapter: Adapter<*>): WrappedAdapter<*> {
        val nonNull = Adapters.nonNull(adapter)
        val unwrapped = Adapters.unwrap(nonNull)
        val seal = Adapters.seal(unwrapped)
        return seal
    }

    fun createCallbackFlow(arg1: AppComponent, arg2: Int): ValueSource {
        // The component and int are passed unchanged to SwitchingProvider, and that provider is
        // wrapped as a ValueSource.
        return ValueSources.wrap(
            SwitchingProvider(
                arg1,
                arg2
            )
        )
    }

    /**
     * A value of zero throws a NullPointerException with no message; any other value returns
     * normally.
     */
    fun throwIfNull(value: Int) {
        if (value == 0) {
            throw NullPointerException()
        }
    }

    fun writeEntry(n: Int, adapter: JsonAdapter, writer: JsonWriter, f: String) {
        // The value goes through the adapter before the name f is written to the same writer.
        adapter.toJson(writer, n)
        writer.name(f)
    }

    /**
     * When value is zero, builds a message naming the method that called into Utils, found by
     * walking the current thread's stack trace.
     */
    fun throwParameterNotNull(value: Int, paramName: String?) {
        if (value == 0) {
            val sElement = Thread.currentThread().stackTrace
            val name = Utils::class.java.name
            var i = 0
            // Skip to the null-check frames, then past them to the caller being reported.
            while (sElement[i].className != name) {
                i++
            }
            // The first frame after the Utils run is the caller that received the null.
            while (sElement[i].className == name) {
                i++
            }
            val sf = sElement[i]
            val className = sf.className
            val methodName = sf.methodName
            // For example: "Parameter specified as non-null is null: method com.x.Foo.bar,
            // parameter id".
            val s = "Parameter specified as non-null is null: method " + className + "." + methodName + ", parameter " + paramName
            throw NullPointerException(s)
        }
    }

    fun appendPair(
        builder: StringBuilder,
        value1: EmptyCodec?,
        message: String?,
        value2: EmptyCodec?,
        toString: String?
    ) {
        // Appends the four values in this order to the caller's builder; null codecs or strings
        // appear as "null". Nothing is returned, so the caller reads the builder afterwards.
        builder
            .append(value1)
            .append(message)
            .append(value2)
            .append(toString)
    }

    fun applyModifier(modifier: ModifierCompanion, view: Float, composableComponent: Composer, i3: Boolean) {
        // The spacer is placed on the composer before endGroup(i3) is called on it.
        Spacers.place(composableComponent, d_2.g(modifier, view))
        composableComponent.endGroup(i3)
    }

    fun registerListener(preferenceStore: PreferenceStore, listenerRegistry: ListenerRegistry) {
        // Each call adds a new AppPreferences wrapper, so registering the same store twice adds
        // two listeners.
        listenerRegistry.add(AppPreferences(preferenceStore))
    }

    fun writeBoolean(arg: Boolean, jsonAdapter: JsonAdapter, jsonWriter: JsonWriter, f: String) {
        // Uses the same order as writeEntry: the boolean is written through the adapter, then the
        // name f.
        jsonAdapter.toJson(jsonWriter, arg)
        jsonWriter.name(f)
    }

    fun throwIfNullMessage(service: Int, message: String?) {
        if (service == 0) {
            // The message is built by AppUtils.concat from message and " must not be null".
            throw NullPointerException(AppUtils.concat(message, " must not be null"))
        }
    }

    /**
     * Maps 1 to 10 to JSON token names. Zero, negative numbers and anything above 10 give the
     * four-letter string "null", not a Kotlin null.
     */
    fun tokenName(i: Int): String {
        return when (i) {
            1 -> {
                "BEGIN_ARRAY"
            }
            2 -> {
                "END_ARRAY"
            }
            3 -> {
                "BEGIN_OBJECT"
            }
            4 -> {
                "END_OBJECT"
            }
            5 -> {
                "NAME"
            }
            6 -> {
                "STRING"
            }
            7 -> {
                "NUMBER"
            }
            8 -> {
                "BOOLEAN"
            }
            9 -> {
                "NULL"
            }
            10 -> {
                "END_DOCUMENT"
            }
            else -> {
                "null"
            }
        }
    }

    /**
     * Only 1 to 4 have names; every other value gives the string "null".
     */
    fun kindName(i: Int): String {
        return when (i) {
            1 -> {
                "DECLARATION"
            }
            2 -> {
                "FAKE_OVERRIDE"
            }
            3 -> {
                "DELEGATION"
            }
            4 -> {
                "SYNTHESIZED"
            }
            else -> {
                "null"
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Pad" throws. Numbering starts at 1, so 0 is never
     * returned. A null name throws NullPointerException before any matching happens.
     */
    fun spreadFromName(str: String?): Int {
        if (str == null) {
            throw NullPointerException("Name is null")
        }
        return when (str) {
            "pad" -> {
                1
            }
            "reflect" -> {
                2
            }
            "repeat" -> {
                3
            }
            else -> {
                throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.".concat(str))
            }
        }
    }

    /**
     * Returns 1 to 9 in the listed order; percentages must be spelled "percent". Unknown or
     * differently cased names such as "PX" throw IllegalArgumentException.
     */
    fun unitFromName(str: String?): Int {
        if (str == null) {
            throw NullPointerException("Name is null")
        }
        return when (str) {
            "px" -> {
                1
            }
            "em" -> {
                2
            }
            "ex" -> {
                3
            }
            "in" -> {
                4
            }
            "cm" -> {
                5
            }
            "mm" -> {
                6
            }
            "pt" -> {
                7
            }
            "pc" -> {
                8
            }
            "percent" -> {
                9
            }
            else -> {
                throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(str))
            }
        }
    }

}
