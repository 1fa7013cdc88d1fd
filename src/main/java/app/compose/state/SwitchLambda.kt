/*
 * Packs thirty single-argument functions into one class: the switchPattern given to the
 * constructor picks which branch invoke runs, and each call casts its argument to the type that
 * branch expects. The branches read fields from drill rounds, drill exercises and separators, look
 * up designators, map other exercises, write fields on their argument, return fixed or scaled
 * numbers, match XML element names, or build a value from three lookups on a q1. switchPattern is
 * the only state and is a val, so one instance always runs the same branch.
 */
package app.compose.state

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.exercise.separator.Separator
import app.theme5.ThemeColors
import app.workout.state.TrainerCardState
import app.runtime.q1
import drill.info.DrillExerciseInfo
import drill.info.DrillRoundInfo
import gestures.OtherExercise
import j8.j
import j8.j0_2
import lookup.DesignatorLookup
import m2.z0
import mapping.OtherExerciseMapper
import o10.g_2
import org.w3c.dom.Node
import p2.l1_2
import app.animation2.g0_2
import app.animation2.n_2
import app.animation2.v_2
import app.config2.a1_2
import app.config2.b1_2
import xml.XmlElement
import xml.dom.DomElement
import y1.d_2
import y1.h_2

final class SwitchLambda(
    val switchPattern: Int
) : qx.k {

    /**
     * A wrong argument type throws ClassCastException at the cast. Any switchPattern outside 0 to
     * 28, negative ones included, falls to the q1 branch.
     */
    override fun invoke(p1: Any?): Any? = when (switchPattern) {
        0 -> lambda0(p1 as ValueItem)
        1 -> lambda1(p1 as d_2)
        2 -> lambda2(p1 as g_2)
        3 -> lambda3(p1 as DrillRoundInfo)
        4 -> lambda4(p1 as DrillRoundInfo)
        5 -> lambda5(p1 as DrillExerciseInfo)
        6 -> lambda6(p1 as Separator)
        7 -> lambda7(p1 as OtherExercise)
        8 -> lambda8(p1 as j)
        9 -> lambda9(p1 as j)
        10 -> lambda10(p1 as j)
        11 -> lambda11(p1 as j)
        12 -> lambda12(p1 as j)
        13 -> lambda13(p1 as j)
        14 -> lambda14(p1 as Int)
        15 -> lambda15(p1 as Int)
        16 -> lambda16(p1 as Int)
        17 -> lambda17(p1 as Int)
        18 -> lambda18(p1 as Int)
        19 -> lambda19(p1 as Int)
        20 -> lambda20(p1 as TrainerCardState)
        21 -> lambda21(p1 as TrainerCardState)
        22 -> lambda22(p1 as TrainerCardState)
        23 -> lambda23(p1 as n_2)
        24 -> lambda24(p1 as XmlElement)
        25 -> lambda25(p1 as TrainerCardState)
        26 -> lambda26(p1 as o2.j0_2)
        27 -> lambda27(p1 as z0)
        28 -> lambda28(p1 as Long)
        else -> lambda29(p1 as q1)
    }

    private fun lambda0(it: ValueItem): Any? = it.value

    // Ten stroked arc segments, 36 degrees apart
    private fun lambda1(it: d_2): Any? {
        // i runs 1 to 10, so the start angles go from 36 (i = 1) to 360 (i = 10).
        for (i in 1 until 11) {
            d_2.w0(it, ThemeColors.surfaceDim, i * 36.0f, 18.0f, 0L, 0L, 0.0f, h_2(8.0f, 0.0f, 0, 0, null, 30), 880)
        }
        return Unit
    }

    private fun lambda2(it: g_2): Any? {
        it.c = true
        return Unit
    }

    private fun lambda3(it: DrillRoundInfo): Any? = it.warmup
    private fun lambda4(it: DrillRoundInfo): Any? = it.exercises
    private fun lambda5(it: DrillExerciseInfo): Any? = DesignatorLookup.find(it.designator).value
    private fun lambda6(it: Separator): Any? = it.exercise
    private fun lambda7(it: OtherExercise): Any? = OtherExerciseMapper.map(it)

    /**
     * Branches 8 to 11 all store j0_2.b into it.a.a. Branches 12 and 13 store other j0_2 members
     * into the same field.
     */
    private fun lambda8(it: j): Unit {
        it.a.a = j0_2.b
    }

    private fun lambda9(it: j): Unit {
        it.a.a = j0_2.b
    }

    private fun lambda10(it: j): Unit {
        it.a.a = j0_2.b
    }

    private fun lambda11(it: j): Unit {
        it.a.a = j0_2.b
    }

    private fun lambda12(it: j): Unit {
        it.a.a = j0_2.n
    }

    private fun lambda13(it: j): Unit {
        it.a.a = j0_2.k_2
    }

    /**
     * Branches 14 to 17 ignore their argument and return a fixed value: 100, -100, 200 or -200.
     */
    private fun lambda14(it: Int): Any? = 100

    private fun lambda15(it: Int): Any? = -100

    private fun lambda16(it: Int): Any? = 200
    private fun lambda17(it: Int): Any? = -200

    /**
     * The argument is scaled by 0.3 before the call, so 10 becomes 3.0f and -20 becomes -6.0f.
     */
    private fun lambda18(it: Int): Any? = sx.b_2.L((it.toFloat() * 0.3f))
    private fun lambda19(it: Int): Any? = sx.b_2.L((it.toFloat() * 0.3f))

    /**
     * Branches 20 to 22, 25, 27 and 28 ignore their argument and only return Unit.
     */
    private fun lambda20(it: TrainerCardState): Any? = Unit

    private fun lambda21(it: TrainerCardState): Any? = Unit

    private fun lambda22(it: TrainerCardState): Any? = Unit

    private fun lambda23(it: n_2): Any? = v_2(g0_2.c(null, 3), g0_2.d(null, 3))

    private fun lambda24(it: XmlElement): Any? {
        // Casts the argument to DomElement and its node to a W3C Node, so any other kind of
        // element throws ClassCastException.
        val nodeName: String = ((it as DomElement).node as Node).nodeName
        // Case-sensitive match, so only the exact name "item" gives true.
        return nodeName == "item"
    }

    private fun lambda25(it: TrainerCardState): Any? = Unit

    private fun lambda26(it: o2.j0_2): Any? {
        it.a()
        return Unit
    }

    private fun lambda27(it: z0): Any? = Unit
    private fun lambda28(it: Long): Any? = Unit

    private fun lambda29(it: q1): Any? {
        // Reads three values from the q1 argument with c1.b_2.x, one for each key. The Context and
        // density casts throw if the values are of another type.
        val context = c1.b_2.x(it, AndroidCompositionLocals_androidKt.b) as Context
        val density = c1.b_2.x(it, l1_2.h) as m3.c_2
        val configuration = c1.b_2.x(it, b1_2.a) as a1_2?
        return if (configuration != null) w.j(context, density, configuration.a, configuration.b) else null
    }
}
