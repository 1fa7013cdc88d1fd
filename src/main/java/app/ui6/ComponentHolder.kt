/*
 * Holds one untyped target, and each operation casts it to the kind that operation expects. A
 * target of the wrong kind throws ClassCastException. The Int constructor chooses the target by
 * kind, for example a zeroed AtomicInteger or a main-thread Handler. Some methods act on the
 * object returned by the target's s(). Others read or update a state flow in a retry loop, place a
 * popup, resolve a class id, or pass window insets to coordinator children.
 */
package app.ui6

import android.graphics.Region
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.i0_2
import app.util3.AppUtils
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import app.profile4.computeScrollOffset
import m4.r_2
import m4.v1_2
import q3.x_2
import s00.o1_2
import w1.c0_2
import w4.e0_2
import w4.f0_2
import w4.z_2

class ComponentHolder(var target: Any?) : vz.f_2, x_2, r_2 {

    // Picks the held object by kind.
    constructor(i: Int) : this(
        when (i) {
            5 -> AtomicInteger(0)
            6 -> s00.q.c(f0_2.b)
            14 -> Handler(Looper.getMainLooper())
            16 -> jw.c_2()
            else -> Region()
        }
    )

    constructor() : this(null)

    fun moveTo(dx: Float, dy: Float) {
        (target as k1.i_2).s().o(dx, dy)
    }

    fun setError(exception: Exception) {
        val future = target as TaskState
        if (r3.g_2.v.B(future, null, r3.b_2(exception))) {
            r3.g_2.c(future)
        }
    }

    fun translateAbout(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as k1.i_2).s()

        // The pivot packs two Float bit patterns into one Long: x sits in the high 32 bits (shr
        // 32) and y in the low 32 bits (mask 0xffffffff). Each half is turned back into a Float
        // with fromBits.
        canvas.o(Float.fromBits(pivot.shr(32).toInt()), Float.fromBits(pivot.and(0xffffffffL).toInt()))
        canvas.b(scaleX, scaleY)
        // This call repeats the first o call with negated coordinates, so b falls between the
        // pivot and its negation. rotateAbout does the same with c.
        canvas.o(-Float.fromBits(pivot.shr(32).toInt()), -Float.fromBits(pivot.and(0xffffffffL).toInt()))
    }

    fun rotateAbout(degrees: Float, pivot: Long) {
        val canvas = (target as k1.i_2).s()

        canvas.o(Float.fromBits(pivot.shr(32).toInt()), Float.fromBits(pivot.and(0xffffffffL).toInt()))
        canvas.c(degrees)
        canvas.o(-Float.fromBits(pivot.shr(32).toInt()), -Float.fromBits(pivot.and(0xffffffffL).toInt()))
    }

    override fun a(
        windowInsets: m3.k,
        popupRect: Long,
        layoutDirection: m3.m_2,
        windowSize: Long
    ): Long {
        // The target must be a function that returns an m3.j. Its field a packs the anchor offset
        // with x in the high half and y in the low half.
        val anchorOffset = ((target as () -> Any?).invoke() as m3.j).a

        val anchorPosition = (computeScrollOffset(
            windowInsets.a + anchorOffset.shr(32).toInt(),
            windowSize.shr(32).toInt(),
            popupRect.shr(32).toInt(),
            layoutDirection == m3.m_2.Ltr
        ).toLong() shl 32)
        val anchorYPosition = (computeScrollOffset(
            windowInsets.b + anchorOffset.and(0xffffffffL).toInt(),
            windowSize.and(0xffffffffL).toInt(),
            popupRect.and(0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL)
        // y is masked to the low 32 bits so a negative y cannot set any of x's high bits. The x
        // call passes the Ltr check, while the y call always passes true.
        return (anchorPosition or anchorYPosition)
    }

    fun getState(): e0_2 {
        return (target as o1_2<*>).value as e0_2
    }

    fun updateState(newState: e0_2) {
        val stateFlow = target as o1_2<e0_2>
        // The loop repeats until j accepts the pair of the value just read and the value computed
        // from it.
        while (true) {
            val current = stateFlow.value
            // newState wins when current is a z_2 or equals f0_2.b. A c_2 keeps whichever of the
            // two has the larger a, and a tie keeps current. For example, current a 5 and newState
            // a 3 keeps current. An x_2 is kept, and any other kind throws.
            val next = if (current !is z_2 && current != f0_2.b) {
                when (current) {
                    is w4.c_2 -> if (newState.a <= current.a) current else newState
                    is w4.x_2 -> current
                    else -> throw i0_2(0)
                }
            } else newState
            if (stateFlow.j(current, next)) {
                return
            }
        }
    }

    fun setSize(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as k1.i_2
        val canvas = drawContext.s()
        // The size is B minus the insets on each axis. For example, a width of 100 with left 10
        // and right 20 gives 70.
        val width = Float.fromBits(drawContext.B().shr(32).toInt()) - (right + left)
        val height = Float.fromBits(drawContext.B().and(0xffffffffL).toInt()) - (bottom + top)
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        if (!(Float.fromBits(size.shr(32).toInt()) >= 0f && Float.fromBits(size.and(0xffffffffL).toInt()) >= 0f)) {
            c0_2.a("Width and height must be greater than or equal to zero")
        }
        drawContext.Y(size)
        canvas.o(left, top)
    }

    fun applyDefinition(definition: v5.h_2) {
        val specification = (target as jw.c_2).a(definition)
        AppUtils.checkIsNull(specification)
    }

    fun addRoundRect(
        left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Int
    ) {
        (target as k1.i_2).s().n(left, top, right, bottom, cornerRadius)
    }

    override fun l(classId: jz.b_2): vz.e_2? {
        val metadataClassNameResolver =
            gy.x_2.i(this.target as gy.i0_2, classId.a).filterIsInstance<wz.d_2>()
        for (metadataClassResolver in metadataClassNameResolver) {
            val resolver = metadataClassResolver.z.l(classId)
            if (resolver != null) {
                return resolver
            }
        }
        return null
    }


    override fun q(view: View, windowInsets: v1_2): v1_2 {
        var insets = windowInsets
        val impl = windowInsets.a
        val coordinatorLayout = this.target as CoordinatorLayout
        // Don't dispatch the insets again if they've not changed.
        if (!Objects.equals(coordinatorLayout.D, windowInsets)) {
            coordinatorLayout.D = windowInsets

            val draw = windowInsets.d() > 0
            coordinatorLayout.E = draw
            coordinatorLayout.setWillNotDraw(!draw && coordinatorLayout.background == null)
            // Children get insets only while the impl's o() is false. Each child gets the insets
            // returned by the previous behavior.
            if (!impl.o()) {
                for (i in 0 until coordinatorLayout.childCount) {
                    val child: View = coordinatorLayout.getChildAt(i)
                    val behavior = (child.layoutParams as z3.d_2).a
                    if (child.fitsSystemWindows && behavior != null) {
                        // A behavior that consumes the insets stops the dispatch to later children.
                        insets = behavior.onApplyWindowInsets(coordinatorLayout, child, insets)
                        if (insets.a.o()) {
                            break
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        // The insets are returned as the child behaviors left them.
        return insets
    }

}
