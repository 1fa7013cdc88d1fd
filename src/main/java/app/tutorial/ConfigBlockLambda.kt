/*
 * A single Function1 holds numbered branches plus a fallback, and kind, fixed at construction,
 * picks one for every call. Each branch casts arg to the type it expects, so a mismatched argument
 * throws ClassCastException, except the safe cast in branch 28. Most branches change or configure
 * the argument and return Unit, while branches 0 to 3, 16 and 28 return values.
 */
package app.tutorial

import app.dimens.sets.ResultBase
import java.net.HttpURLConnection
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection

// Several small function bodies share this class; [kind] selects which one runs.
class ConfigBlockLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * An instance built from a source object always runs branch 21.
     */
    constructor(source: iv.g_2) : this(21)

    override fun invoke(arg: Any?): Any? = when (kind) {
        // Integer division truncates toward zero, so 7 gives 2 and -7 gives -2.
        0 -> (arg as Int) / 3
        1 -> (arg as Int) / 3
        2 -> (arg as Int) / 2
        3 -> (arg as Int) / 2
        4 -> {
            // Branches 4, 5, 8 and 9 only check the argument's type: a wrong type throws, and
            // otherwise nothing changes.
            arg as ResultBase
            Unit
        }
        5 -> {
            arg as ResultBase
            Unit
        }
        // Branches 6, 10, 11 and the fallback write j8.j0_2.n into this same nested field, while
        // branches 12 to 14 write j8.j0_2.k_2 there instead.
        6 -> {
            (arg as j8.j).a.a = j8.j0_2.n
            Unit
        }
        7 -> {
            (arg as o10.g_2).c = true
            Unit
        }
        8 -> {
            arg as HttpsURLConnection
            Unit
        }
        9 -> {
            arg as HttpURLConnection
            Unit
        }
        10 -> {
            (arg as j8.j).a.a = j8.j0_2.n
            Unit
        }
        11 -> {
            (arg as j8.j).a.a = j8.j0_2.n
            Unit
        }
        12 -> {
            (arg as j8.j).a.a = j8.j0_2.k_2
            Unit
        }
        13 -> {
            (arg as j8.j).a.a = j8.j0_2.k_2
            Unit
        }
        14 -> {
            (arg as j8.j).a.a = j8.j0_2.k_2
            Unit
        }
        15 -> {
            val builder = arg as l10.a_2
            // The five entries use the same trailing 12 and differ only in name and in the mn.e_2
            // index, which runs from 4 to 8.
            l10.a_2.b(builder, "JsonPrimitive", o10.m_2(mn.e_2(4)), 12)
            l10.a_2.b(builder, "JsonNull", o10.m_2(mn.e_2(5)), 12)
            l10.a_2.b(builder, "JsonLiteral", o10.m_2(mn.e_2(6)), 12)
            l10.a_2.b(builder, "JsonObject", o10.m_2(mn.e_2(7)), 12)
            l10.a_2.b(builder, "JsonArray", o10.m_2(mn.e_2(8)), 12)
            Unit
        }
        16 -> (arg as Map.Entry<*, *>).run {
            // The result is the key as p10.j0_2.a writes it into the builder, followed by a colon
            // and the element's string form.
            val name = key as String
            val element = value as kotlinx.serialization.json.b_2
            buildString {
                p10.j0_2.a(name, this)
                append(':')
                append(element)
            }
        }
        17 -> {
            (arg as w1.m0_2).a(0.99f)
            Unit
        }
        18 -> {
            val scope = arg as o2.j0_2
            val colors = listOf(w1.s_2(w1.s_2.b), w1.s_2(w1.s_2.g))
            scope.a()
            // The float is the upper 32 bits of the long from scope.q.e(), read as Float bits and
            // scaled by 0.9, so bits for 200f give 180f.
            y1.d_2.B0(
                scope,
                v5.h_2.c(12, Float.fromBits((scope.q.e() shr 32).toInt()) * 0.9f, colors),
                0L,
                0L,
                0.0f,
                null,
                62,
            )
            Unit
        }
        19 -> {
            (arg as o10.g_2).c = true
            Unit
        }
        20 -> {
            val plugin = arg as pv.b_2
            plugin.a(ov.a_2.s, hd.j(3, null, 2))
            plugin.a(ov.a_2.r, c1.x1_2(2, null, 3))
            Unit
        }
        21 -> {
            val config = arg as ov.l_2
            // Branch 23 reads this same c field of ov.l_2 as expectSuccess.
            config.c = false
            config.a.add(bl.p_2(2, null))
            Unit
        }
        22 -> {
            val plugin = arg as pv.b_2
            plugin.b as ov.r0_2
            plugin.a.x.g(xv.a_2.g, iv.c_2(3, null, 4))
            Unit
        }
        23 -> {
            val plugin = arg as pv.b_2
            val config = plugin.b as ov.l_2
            // Both lists are copied from the config before any handler is installed, and list2
            // feeds two handlers.
            val list1 = bx.p_2.c1(config.a)
            val list2 = bx.p_2.c1(config.b)
            val expectSuccess = config.c
            plugin.a(pv.g_2.s, d.n_2(expectSuccess, null))
            plugin.a(pv.g_2.r, iv.b_2(list1, null, 5))
            plugin.a(ov.a_2.v, ov.o_2(list2, null, 0))
            plugin.a(ov.a_2.t, ov.o_2(list2, null, 1))
            Unit
        }
        24 -> {
            val plugin = arg as pv.b_2
            val config = plugin.b as ov.v_2
            val sortedCharsets = bx.d0_2.f0(config.b)
            val specialCharsets = bx.p_2.j1(ov.z_2(1), sortedCharsets)
            val charset = config.c
            // Charsets with a quality entry in config.b are dropped here, so each charset appears
            // only once in the header.
            val regularCharsets = config.a.filterNot { config.b.containsKey(it as Charset) }
            val specialRegular = bx.p_2.j1(ov.z_2(0), regularCharsets)
            val header = buildString {
                for (it in specialRegular) {
                    if (!isEmpty()) append(",")
                    append(unnamed.i_2.y(it as Charset))
                }
                for (entry in specialCharsets) {
                    val entryCharset = entry.q as Charset
                    val quality = (entry.r as Number).toFloat()
                    if (!isEmpty()) append(",")
                    val q = quality.toDouble()
                    // A quality outside 0..1 throws IllegalStateException and aborts the whole
                    // branch.
                    check(q in 0.0..1.0)
                    val fmtQ = sx.b_2.L(100 * quality) / 100.0
                    append("${unnamed.i_2.y(entryCharset)};q=$fmtQ")
                }
                // With no charsets in either list, the header is just the name of config.c.
                if (isEmpty()) append(unnamed.i_2.y(charset))
            }
            // The decoding charset prefers what I0 returns for the unweighted list, then the
            // charset of what it returns for the weighted list, then l00.b_2.a.
            val decodingCharset = bx.p_2.I0(specialRegular) as Charset?
                ?: bx.p_2.I0(specialCharsets)?.q as Charset?
                ?: l00.b_2.a
            plugin.a(ov.a_2.u, ov.x_2(header, decodingCharset, null))
            plugin.a(pv.g_2.t, ov.y_2(charset, null))
            Unit
        }
        25 -> {
            val plugin = arg as pv.b_2
            plugin.b as ov.b0_2
            plugin.a(pv.g_2.r, iv.b_2(plugin, null, 6))
            Unit
        }
        26 -> {
            val plugin = arg as pv.b_2
            plugin.a(ov.a_2.w, iv.b_2(plugin, null, 7))
            Unit
        }
        27 -> {
            val plugin = arg as pv.b_2
            val config = plugin.b as ov.m0_2
            plugin.a(pv.g_2.r, ov.h_2(config.a, config.b, config.c, null))
            Unit
        }
        // Safe cast: a null input or any other type yields null instead of throwing.
        28 -> (arg as fx.f_2?) as? p00.x_2
        else -> {
            (arg as j8.j).a.a = j8.j0_2.n
            Unit
        }
    }
}
