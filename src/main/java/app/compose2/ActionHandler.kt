/*
 * Runs one of sixteen single-argument behaviours chosen by caseIndex, using three untyped captured
 * values plus the call argument. Each branch casts primary, secondary and tertiary to the types it
 * expects, so a handler built with the general constructor must pair each caseIndex with matching
 * values or invoke fails with a ClassCastException. The second constructor always builds case 12.
 * Cases 0 and 1 return a CleanupAction, case 5 returns a traversal decision, cases 12 and 13
 * return Booleans, and the rest return either Unit or the result of the call they make.
 */
package app.compose2

import android.view.View

import androidx.compose.material.BottomSheetState

import app.screen.CleanupAction

import com.segment.analytics.kotlin.core.Settings

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ActionHandler : Lambda<Any?>, Function1<Any?, Any?> {
  /**
   * Selects the branch in invoke; any value outside 0..14 runs the final branch.
   */
  val caseIndex: Int
  val primary: Any?
  val secondary: Any?
  val tertiary: Any?

  constructor(
    primary0: Any?,
    secondary0: Any?,
    tertiary0: Any?,
    caseIndex0: Int,
  ) : super(1) {
    this.caseIndex = caseIndex0
    this.primary = primary0
    this.secondary = secondary0
    this.tertiary = tertiary0
  }

  /**
   * Stores the values in the order case 12 reads them: the node it skips, the object whose c marks
   * the root, and the visitor function.
   */
  constructor(focusRoot: u1.u_2, focusController: u1.k, search: (Any?) -> Any?) : super(1) {
    this.caseIndex = 12
    this.primary = focusRoot
    this.secondary = focusController
    this.tertiary = search
  }

  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      // Cases 0 and 1 differ only in the callback type and in the first CleanupAction argument, 4
      // versus 5.
      0 -> {
        val dispatcher = primary as c.c0_2
        val lifecycleOwner = secondary as androidx.lifecycle.v_2
        val backCallback = tertiary as ToggleTarget
        dispatcher.a(lifecycleOwner, backCallback)
        return CleanupAction(4, backCallback)
      }

      1 -> {
        val dispatcher = primary as c.c0_2
        val lifecycleOwner = secondary as androidx.lifecycle.v_2
        val backCallback = tertiary as CallbackTarget
        dispatcher.a(lifecycleOwner, backCallback)
        return CleanupAction(5, backCallback)
      }

      // Passes secondary, tertiary and the invoke argument, in that order, to the stored
      // three-argument function.
      2 -> return (primary as (Any?, Any?, Any?) -> Any?)
        .invoke(secondary as l40.k, tertiary as (Any?) -> Any?, p1)

      3 -> return k1.i_2.c(primary as k1.i_2, p1 as o8.g_2, secondary as o8.u_2, tertiary as o8.u_2)

      4 -> {
        val drawScope = p1 as y1.d_2
        val holder = primary as p3.q
        val layoutNode = secondary as o2.h0_2
        val view: View = tertiary as p3.q
        val canvas = drawScope.g0().s()
        // A GONE view is not drawn at all; N is true only while the draw runs and is set back to
        // false afterwards.
        if (holder.view.visibility != View.GONE) {
          holder.N = true
          // The view is drawn only when layoutNode.C is a p2.w_2; otherwise N is just set and
          // cleared.
          val composeView = layoutNode.C as? p2.w_2
          if (composeView != null) {
            val nativeCanvas = w1.c_2.a(canvas)
            composeView.`getAndroidViewsHandler$ui_release`()
            view.draw(nativeCanvas)
          }
          holder.N = false
        }
        return Unit
      }

      5 -> {
        val node = p1 as o2.c2_2
        val target = node as s1.e_2
        val manager = (o2.f_2.y(secondary as s1.e_2) as p2.w_2).dragAndDropManager as s1.a_2
        // Stops at the first node that is in the manager's set b and passes s1.f_2.g, storing it
        // in the shared ref; every other node continues the traversal.
        if (manager.b.contains(target) && s1.f_2.g(target, y8.i_2.o(tertiary as pn.t_2))) {
          (primary as Ref.ObjectRef<Any?>).element = node
          return o2.b2_2.CancelTraversal
        }
        return o2.b2_2.ContinueTraversal
      }

      6 -> return k8.o_2(primary as m1.n_2, secondary, tertiary as t.n_2)

      7 -> {
        val layer = p1 as w1.m0_2
        val scale = secondary as c1.w2_2?
        val alpha = primary as c1.w2_2?
        layer.a(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
        layer.f(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
        layer.g(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
        val origin = tertiary as c1.w2_2?
        layer.m(if (origin != null) (origin.value as w1.t0_2).a else w1.t0_2.b)
        return Unit
      }

      8 -> {
        val state = p1 as t.a0_2
        val enter = secondary as t.l0_2
        val exit = tertiary as t.m0_2
        // Ordinal 0 prefers the enter value and falls back to the exit value, ordinal 2 does the
        // reverse, ordinal 1 takes primary, and any other ordinal throws.
        val origin: w1.t0_2? = when (state.ordinal) {
          0 -> {
            val enterScale = enter.a.d
            if (enterScale != null) {
              w1.t0_2(enterScale.b)
            } else {
              val exitScale = exit.a.d
              if (exitScale != null) w1.t0_2(exitScale.b) else null
            }
          }

          1 -> primary as w1.t0_2?

          2 -> {
            val exitScale = exit.a.d
            if (exitScale != null) {
              w1.t0_2(exitScale.b)
            } else {
              val enterScale = enter.a.d
              if (enterScale != null) w1.t0_2(enterScale.b) else null
            }
          }

          else -> throw androidx.fragment.app.i0_2(0)
        }
        // A null origin from any branch becomes w1.t0_2.b, so the result is never null.
        val packed = if (origin != null) origin.a else w1.t0_2.b
        return w1.t0_2(packed)
      }

      9 -> return BottomSheetState(
        p1 as u0.a1_2,
        primary as m3.c_2,
        secondary as u.i_2,
        tertiary as (u0.a1_2) -> Boolean,
      )

      10 -> {
        val placementScope = p1 as m2.z0
        val state = secondary as u0.k2_2
        val offset: Float = if ((primary as m2.q0_2).d0()) {
          state.E.e().d(state.E.h.value)
        } else {
          state.E.g()
        }
        val orientation = state.G
        // Only the axis matching the orientation receives the offset: Vertical with offset 12.5
        // gives horizontal 0 and vertical 12.5; an orientation that is neither gets 0 on both
        // axes.
        val horizontal = if (orientation == y.t0_2.Horizontal) offset else 0.0f
        val vertical = if (orientation != y.t0_2.Vertical) 0.0f else offset
        m2.z0.h(placementScope, tertiary as m2.a1_2, sx.b_2.L(horizontal), sx.b_2.L(vertical))
        return Unit
      }

      11 -> {
        val layer = p1 as w1.m0_2
        val scale = secondary as c1.w2_2
        layer.f((scale.value as Number).toFloat())
        layer.g((scale.value as Number).toFloat())
        layer.a(((tertiary as c1.w2_2).value as Number).toFloat())
        layer.m(((primary as c1.b1_2).value as w1.t0_2).a)
        return Unit
      }

      12 -> {
        val node = p1 as u1.u_2
        // The starting node yields false, and reaching secondary's c throws instead of returning a
        // result.
        if (node != primary) {
          if (node == (secondary as u1.k).c) {
            throw IllegalStateException("Focus search landed at the root.")
          }
          val visit = tertiary as (Any?) -> Boolean
          return visit(node)
        }
        return false
      }

      13 -> {
        val item = p1 as v40.y_2
        val packed = item.b()
        // The packed Long holds two Ints, the high and the low 32 bits, so (3L shl 32) or 7L gives
        // 3 and 7.
        val bounds = si.g_2.d(
          si.f_2.j((packed shr 32).toInt(), (packed and 0xffffffffL).toInt()),
          unnamed.i_2.R(item.c()),
        )
        val filter = primary as v40.z_2
        // The checks short-circuit left to right, so the tertiary callback runs only for items
        // that pass the first two.
        return (filter.h.invoke(secondary as v1.d_2, bounds) as Boolean) &&
          filter.q.contains(item.a.k) &&
          ((tertiary as (Any?) -> Any?).invoke(item) as Boolean)
      }

      14 -> {
        val plugin = p1 as xr.h_2
        val updateKind: Int
        // A hash code already in primary's set yields kind 2; otherwise the hash goes into the
        // secondary set and kind 1 is passed to plugin.c.
        if (((primary as vr.w_2).d as Set<*>).contains(plugin.hashCode())) {
          updateKind = 2
        } else {
          (secondary as LinkedHashSet<Any?>).add(plugin.hashCode())
          updateKind = 1
        }
        plugin.c(tertiary as Settings, updateKind)
        return Unit
      }

      else -> {
        // Fills the map argument and returns Unit; a null b on tertiary throws after error and
        // plugin are already in the map.
        val properties = p1 as MutableMap<Any?, Any?>
        properties["error"] = (primary as Throwable).toString()
        val plugin = secondary as xr.h_2
        // An xr.a_2 whose g() is non-empty gets the Destination prefix; any other plugin is
        // labelled by its type and class.
        if (plugin is xr.a_2 && plugin.g() != "") {
          properties["plugin"] = "${xr.g_2.Destination}-${plugin.g()}"
        } else {
          properties["plugin"] = "${plugin.type}-${plugin.javaClass}"
        }
        val analytics = (tertiary as xr.i_2).b
          ?: throw UninitializedPropertyAccessException("lateinit property analytics has not been initialized")
        properties["writekey"] = analytics.q.a
        properties["message"] = "Exception executing plugin"
        return Unit
      }
    }
  }
}
