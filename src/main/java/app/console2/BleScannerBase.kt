package app.console2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.lifecycle.a1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.w0
import androidx.lifecycle.y0

import com.cynenix.android.R

import app.util2.r0_2

import gy.v0

import java.lang.reflect.InvocationTargetException

import kotlinx.serialization.KSerializer

import gestures.SpecProvider

import r.h0_2
import r.i0_2
import r.p0_2

import u0.m1_2

import zz.e0_2
import zz.k0_2
import zz.u0_2
import zz.v_2
import zz.x0

abstract class BleScannerBase :
    SpecProvider {

    companion object {
        const val DEFAULT_PRIMARY = 0
        const val DEFAULT_SECONDARY = 0

        @JvmField
        var instance: ScanResultMapper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): BleScannerBase {
            val current = instance
            if (current != null) {
                return current
            }
            return ScanResultMapper().also { instance = it }
        }

        // Stores a value under the key; a second distinct value turns the entry into a set.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addToMultiMap(map: h0_2<Any?, Any?>, key: Any?, value: Any?) {
            val index = map.f(key)
            // A negative index means the key is absent and encodes its insertion slot as the
            // bitwise complement.
            val absent = index < 0
            val existing: Any? = if (absent) null else map.c[index]
            var stored = value
            // When the key is absent, or present with a null value, the new value is stored
            // directly with no set wrapper.
            if (existing != null) {
                if (existing is i0_2<*>) {
                    (existing as i0_2<Any?>).a(value)
                    stored = existing
                } else if (existing !== value) {
                    val set = i0_2<Any?>()
                    set.a(existing)
                    set.a(value)
                    stored = set
                } else {
                    stored = existing
                }
            }
            if (absent) {
                // Inverting the negative index recovers the free slot, so -6 maps to slot 5.
                val slot = index.inv()
                map.b[slot] = key
                map.c[slot] = stored
                return
            }
            map.c[index] = stored
        }

        @JvmStatic
        fun asTypeProjection(type: v_2): e0_2 = e0_2(type)

        @JvmStatic
        fun capitalizeAsciiOnly(text: String): String {
            if (text.length == 0) {
                return text
            }
            val first = text[0]
            // '{' is the character after 'z', so only ASCII a to z are upper-cased and other
            // letters are returned unchanged.
            if ('a' <= first && first < '{') {
                return StringBuilder(text.length)
                    .append(Character.toUpperCase(first))
                    .append(text, 1, text.length)
                    .toString()
            }
            return text
        }

        @JvmStatic
        fun mutableMultiMapOf(): h0_2<Any?, Any?> {
            p0_2.a
            return h0_2()
        }

        // True when the type or any of its non-star arguments uses the given constructor.
        @JvmStatic
        fun dependsOnTypeConstructor(type: v_2, constructor: k0_2, visited: Set<*>?): Boolean {
            if (type.y() == constructor) {
                return true
            }
            val parameters = (type.y().a() as? gy.i_2)?.l()
            return type.o().withIndex().any { (index, argument) ->
                val parameter = parameters?.getOrNull(index) as v0?
                if (parameter != null && visited != null && visited.contains(parameter) || argument.c()) {
                    false
                } else {
                    dependsOnTypeConstructor(argument.b(), constructor, visited)
                }
            }
        }

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // From API 28 an async Handler is created directly; older releases reach the hidden
            // three-argument constructor by reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                return c4.a_2.a(looper)
            }
            try {
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    .newInstance(looper, null, true)
            } catch (e: InvocationTargetException) {
                // Unchecked exceptions from the constructor are rethrown as they are; checked ones
                // are wrapped.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            } catch (e: IllegalAccessException) {
                // If the constructor cannot be reached, this falls back to a plain synchronous
                // Handler on the same looper.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            }
        }

        @JvmStatic
        fun createForMode(mode: Int): r0_2 {
            // Mode 1 selects d_2; 0 and every other value select i_2.
            if (mode != 0) {
                if (mode != 1) {
                    return cp.i_2()
                }
                return cp.d_2()
            }
            return cp.i_2()
        }

        @JvmStatic
        fun createProjection(type: v_2, variance: x0, parameter: v0?): e0_2 =
            e0_2(type, if (parameter?.variance == variance) x0.INVARIANT else variance)

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): ix.b_2<E> = ix.b_2(entries)

        @JvmStatic
        fun collectTypeParameters(type: v_2, baseType: zz.z_2, result: LinkedHashSet<Any?>, visited: Set<*>?) {
            val descriptor = type.y().a()
            if (descriptor is v0) {
                // A type parameter whose constructor differs from the base type is collected as it
                // is; one matching the base type is expanded through its upper bounds instead.
                if (type.y() != baseType.y()) {
                    result.add(descriptor)
                    return
                }
                for (upperBound in descriptor.upperBounds) {
                    collectTypeParameters(upperBound, baseType, result, visited)
                }
            } else {
                val parameters = (type.y().a() as? gy.i_2)?.l()
                var index = 0
                for (argument in type.o()) {
                    val parameter = parameters?.getOrNull(index) as v0?
                    if ((parameter == null || visited == null || !visited.contains(parameter)) && !argument.c()
                        && !result.contains(argument.b().y().a())
                        && argument.b().y() != baseType.y()
                    ) {
                        collectTypeParameters(argument.b(), baseType, result, visited)
                    }
                    index++
                }
            }
        }

        @JvmStatic
        fun <T : w0> resolveViewModel(owner: c1_2, modelClass: xx.d_2<T>, factory: y0?, extras: n5.c_2): T {
            // An explicit factory wins; otherwise the owner's default factory is used when it
            // provides one.
            val provider: a1_2 = if (factory != null) {
                a1_2(owner.viewModelStore, factory, extras)
            } else if (owner is androidx.lifecycle.k) {
                a1_2(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            } else {
                dq.f_2.y(owner, null, 6)
            }
            return provider.b(modelClass)
        }

        @JvmStatic
        fun builtIns(type: v_2): dy.i_2 = type.y().f()

        // Local classes get a leading dot.
        @JvmStatic
        fun classIdString(strings: gz.f_2, index: Int): String {
            val name = strings.d0(index)
            if (strings.I0(index)) {
                return vz.a_2.e(".", name)
            }
            return name
        }

        @JvmStatic
        val KSerializer<*>.nullable: KSerializer<*>
            get() = if (descriptor.c()) this else n10.x0(this)

        // First upper bound that is a class other than an interface or annotation, else the first one.
        @JvmStatic
        fun representativeUpperBound(parameter: v0): v_2 {
            // With no upper bounds, first() below throws NoSuchElementException.
            parameter.upperBounds.isEmpty()
            for (upperBound in parameter.upperBounds) {
                val classDescriptor = upperBound.y().a() as? gy.e_2
                if (classDescriptor != null && classDescriptor.kind != gy.f_2.INTERFACE
                    && classDescriptor.kind != gy.f_2.ANNOTATION_CLASS
                ) {
                    return upperBound
                }
            }
            return parameter.upperBounds.first()
        }

        @JvmStatic
        fun hasRecursiveUpperBound(typeParameter: v0, constructor: k0_2?, visited: Set<*>?): Boolean {
            val upperBounds = typeParameter.upperBounds
            if (!upperBounds.isEmpty()) {
                for (upperBound in upperBounds) {
                    // A bound counts as recursive when it refers back to the parameter's own type
                    // constructor and, if a constructor is given, is built on that constructor.
                    if (dependsOnTypeConstructor(upperBound, typeParameter.k().y(), visited)
                        && (constructor == null || upperBound.y() == constructor)
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        // Bit 2 of the mask leaves the constructor unset.
        @JvmStatic
        fun hasRecursiveUpperBoundDefault(parameter: v0, constructor: k0_2?, mask: Int): Boolean =
            hasRecursiveUpperBound(parameter, if (mask and 2 != 0) null else constructor, null)

        @JvmStatic
        fun infiniteDurationFor(value: Long): Long {
            // Negative input selects s and zero or positive input selects r; t is read first in
            // both branches.
            if (value < 0L) {
                m00.a_2.t
                return m00.a_2.s
            }
            m00.a_2.t
            return m00.a_2.r
        }

        @JvmStatic
        fun isAsciiUpperCaseAt(index: Int, text: String): Boolean {
            val c = text[index]
            // '[' is the character after 'Z', so only ASCII A to Z count as upper case.
            return 'A' <= c && c < '['
        }

        @JvmStatic
        fun makeNullable(type: v_2): zz.w0 = u0_2.g(type, true)

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean =
            method != "GET" && method != "HEAD"

        @JvmStatic
        fun deserializeAnnotation(proto: ez.h_2, strings: gz.f_2): py.r_2 {
            val classId = classIdString(strings, proto.s)
            val arguments = ArrayList<Pair<String, py.l0_2>>()
            for (argument in proto.t) {
                val value = createConstantValue(argument.t, strings)
                val entry = if (value != null) strings.getString(argument.s) to value else null
                if (entry != null) {
                    arguments.add(entry)
                }
            }
            return py.r_2(classId, arguments.toMap())
        }

        @JvmStatic
        fun createConstantValue(value: ez.e_2, strings: gz.f_2): py.l0_2? {
            val type = value.s
            // Values flagged unsigned support only the four integer kinds and throw for every
            // other kind.
            if (gz.d_2.P.d(value.C)) {
                return when (type) {
                    ez.d_2.BYTE -> py.h0_2(value.t.toInt().toByte())
                    ez.d_2.SHORT -> py.k0_2(value.t.toInt().toShort())
                    ez.d_2.INT -> py.i0_2(value.t.toInt())
                    ez.d_2.LONG -> py.j0_2(value.t)
                    else -> throw IllegalStateException("Cannot read value of unsigned type: $type")
                }
            }
            return when (type) {
                // A value with no type gives null, and such entries are dropped from annotation
                // arguments and arrays.
                null -> null
                ez.d_2.BYTE -> py.w_2(value.t.toInt().toByte())
                ez.d_2.SHORT -> py.f0_2(value.t.toInt().toShort())
                ez.d_2.INT -> py.b0_2(value.t.toInt())
                ez.d_2.LONG -> py.e0_2(value.t)
                ez.d_2.CHAR -> py.x_2(value.t.toInt().toChar())
                ez.d_2.FLOAT -> py.a0_2(value.u)
                ez.d_2.DOUBLE -> py.y_2(value.v)
                // Any nonzero integer payload reads as true.
                ez.d_2.BOOLEAN -> py.v_2(value.t != 0L)
                ez.d_2.STRING -> py.g0_2(strings.getString(value.w))
                ez.d_2.CLASS -> {
                    val classId = classIdString(strings, value.x)
                    val dimensions = value.B
                    // A class literal with 0 dimensions is a plain class reference; any other
                    // count is an array class of that depth.
                    if (dimensions == 0) py.c0_2(classId) else py.t_2(classId, dimensions)
                }
                ez.d_2.ENUM -> py.z_2(classIdString(strings, value.x), strings.getString(value.y))
                ez.d_2.ANNOTATION -> py.s_2(deserializeAnnotation(value.z, strings))
                ez.d_2.ARRAY -> {
                    val elements = ArrayList<py.l0_2>()
                    for (element in value.A) {
                        val constant = createConstantValue(element, strings)
                        if (constant != null) {
                            elements.add(constant)
                        }
                    }
                    py.u_2(elements)
                }
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun removeFromMultiMap(map: h0_2<Any?, Any?>, key: Any?, value: Any?): Boolean {
            // A missing key and a null stored value both report false.
            val existing = map.g(key) ?: return false
            if (existing is i0_2<*>) {
                val set = existing as i0_2<Any?>
                val removed = set.l(value)
                // The key is removed once its set is empty, so a key never maps to an empty set.
                if (removed && set.g()) {
                    map.k(key)
                }
                return removed
            }
            // A single stored value is compared with equals here, while the bulk removal matches
            // single values by identity.
            if (existing == value) {
                map.k(key)
                return true
            }
            return false
        }

        // Walks the metadata groups and drops the value from every occupied slot.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun removeValueFromMultiMap(map: h0_2<Any?, Any?>, value: Any?) {
            val metadata = map.a
            // The metadata array holds one extra trailing word, so the last real group is size
            // minus 2; with an empty array nothing is scanned.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // A group holds 8 one-byte metadata entries; this test skips a group only when
                    // every byte shows an empty slot with no deleted marker, so occupied slots are
                    // never missed.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Every group before the last one scans all 8 slots; the last group scans
                        // 7, because the sign bit of the inverted difference is 0 only when group
                        // equals lastGroup.
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (offset in 0 until count) {
                            // A metadata byte below 128 has its high bit clear, which marks the
                            // slot as occupied.
                            if ((slots and 0xffL) < 128L) {
                                // The slot index is group times 8 plus the offset, so group 2 at
                                // offset 3 gives slot 19.
                                val index = (group shl 3) + offset
                                val stored = map.c[index]
                                val emptied = if (stored is i0_2<*>) {
                                    val set = stored as i0_2<Any?>
                                    set.l(value)
                                    set.g()
                                } else {
                                    stored === value
                                }
                                if (emptied) {
                                    // The slot is cleared when its single value matched by
                                    // identity or when its set became empty.
                                    map.l(index)
                                }
                            }
                            // Shifting right by one byte brings the next slot's metadata into the
                            // low 8 bits.
                            slots = slots shr 8
                        }
                        // Only the last group scans fewer than 8 slots, so reaching it ends the
                        // walk.
                        if (count != 8) {
                            return
                        }
                    }
                    if (group == lastGroup) {
                        return
                    }
                    group++
                }
            }
        }

        @Composable
        @JvmStatic
        fun ChooseOpponent(onClick: () -> Unit) {
            android.support.v4.media.session.b_2.e(
                s5.n_2.r(R.string.title_choose_opponent),
                null,
                null,
                onClick,
                0L,
                uh.e_2.g(m1_2.a.current),
                false,
                null
            )
        }

        @JvmStatic
        fun replaceAnnotations(type: v_2, annotations: hy.h_2): v_2 {
            // The type is returned unchanged only when both it and the new annotations are empty;
            // otherwise its annotations are replaced.
            if (type.annotations.isEmpty() && annotations.isEmpty()) {
                return type
            }
            return type.K().U(zz.c_2.r(type.x(), annotations))
        }
    }
}
