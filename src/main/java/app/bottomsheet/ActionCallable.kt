/*
 * Packs many unrelated no-argument actions into one Function0 class. The integer kind picks a
 * branch in invoke, and target is cast to whatever that branch expects. Kind and target are fixed
 * at construction, so each invoke call runs one branch and returns its result, or Unit for
 * branches that act only by side effect. A kind paired with the wrong target type is only
 * discovered when invoke runs, not at construction. The one-argument constructor wraps a
 * list-producing block as kind 11.
 */
package app.bottomsheet

import analytics.EventTracker
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import info.AppInfo
import java.io.File
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.cancel
import okio.Path.Companion.toOkioPath
import pager.SelectablePagerState
import tracking.TrackingModule

/**
 * No-argument lambda shared by several call sites; [kind] selects the body and
 * [target] is the captured value.
 */
class ActionCallable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * This form always selects kind 11, so invoke runs the block and falls back to an empty list
     * on SSLPeerUnverifiedException.
     */
    constructor(block: () -> Any?) : this(11, block)

    /**
     * Each branch casts target itself, so a mismatched target throws ClassCastException here, and
     * any kind outside 0 to 28 falls through to the final branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // True while the sheet is Expanded or PartiallyExpanded, and false only when it is
            // Hidden.
            0 -> (target as SheetState).currentValue != SheetValue.Hidden

            1 -> {
                val file = (target as () -> File).invoke()
                // Only names ending in .preferences_pb pass: settings.preferences_pb is accepted,
                // while settings.pb throws IllegalStateException with the message below.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                // The file is made absolute before conversion, so the returned okio Path is never
                // relative.
                file.absoluteFile.toOkioPath()
            }

            2 -> {
                o2.f_2.m(target as b1.a_2)
                Unit
            }

            3 -> {
                bs.n_2.c(target as bs.n_2)
                Unit
            }

            4 -> {
                val owner = target as c2.j0_2
                val counter = owner.y
                // The counter increments only when B equals its current value, so repeated calls
                // bump it at most once: with B = 3 and the counter at 3 it becomes 4, and a second
                // call leaves it at 4.
                if (owner.B == counter.intValue) {
                    counter.intValue = counter.intValue + 1
                }
                Unit
            }

            // Kinds 5 and 6 return the message as a String rather than throwing it.
            5 -> "Unexpected end of input: yet to parse " + (target as e10.i_2).b()

            6 -> "Unexpected end of input: yet to parse '${(target as e10.t_2).a}'"

            7 -> ((target as pv.c_2).r_3 as View).context.getSystemService("input_method") as InputMethodManager

            8 -> BaseInputConnection((target as e3.a0_2).a, false)

            9 -> (target as h2.d_2).d

            10 -> (target as h2.g_2).U0()

            11 -> {
                // Only SSLPeerUnverifiedException is caught and turned into an empty list; any
                // other exception from the block propagates.
                try {
                    (target as () -> List<*>).invoke()
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }

            12 -> {
                val nodeState = target as m2.d0_2
                if (!(nodeState.g.value as Boolean)) {
                    nodeState.c?.l()
                }
                Unit
            }

            13 -> {
                val subcompositionsState = (target as m2.n1_2).a()
                val root = subcompositionsState.q
                val childCount = root.o().size
                // When D already equals the root's child count, this branch does nothing.
                if (subcompositionsState.D != childCount) {
                    // Force every child composition to recompose, then remeasure the root
                    subcompositionsState.v.forEachValue { nodeState -> nodeState.d = true }
                    // Which root call runs depends on whether w is set; with w null, X() runs only
                    // when q() returns false.
                    if (root.w != null) {
                        if (!root.V.e) {
                            root.V()
                        }
                    } else if (!root.q()) {
                        root.X()
                    }
                }
                Unit
            }

            14 -> {
                val holder = target as m40.b_2
                // The function runs while holding the holder's monitor, so concurrent invocations
                // on the same holder are serialized, and its result is returned.
                synchronized(holder) {
                    holder.a.d().invoke()
                }
            }

            15 -> {
                val manager = target as n2.d_2
                manager.f = false
                // A set is used so that a node reached from several entries gets W0() only once.
                val toUpdate = HashSet<o2.c_2>()
                val layoutNodes = manager.d
                // Entries of d and e are paired by index, and the loop bound comes from d alone,
                // so e must hold at least as many entries.
                for (i in 0 until layoutNodes.s) {
                    val layoutNode = layoutNodes.q[i] as o2.h0_2
                    val key = manager.e.q[i] as n2.g_2
                    val head = layoutNode.U.f
                    if (head.D) {
                        n2.d_2.b(head, key, toUpdate)
                    }
                }
                // Both paired lists are cleared after their pass, so queued entries are not
                // handled twice.
                layoutNodes.g()
                manager.e.g()
                val modifierNodes = manager.b
                for (i in 0 until modifierNodes.s) {
                    val node = modifierNodes.q[i] as o2.c_2
                    val key = manager.c.q[i] as n2.g_2
                    if (node.D) {
                        n2.d_2.b(node, key, toUpdate)
                    }
                }
                modifierNodes.g()
                manager.c.g()
                // W0() runs only after both passes have finished and cleared their lists.
                for (node in toUpdate) {
                    node.W0()
                }
                Unit
            }

            16 -> {
                val layoutDelegate = (target as o2.h0_2).V
                layoutDelegate.p.Q = true
                // The flag on p is always set, but q is flagged only when it is present.
                layoutDelegate.q?.K = true
                Unit
            }

            17 -> {
                val layerBlock = target as (Any?) -> Unit
                val graphicsLayerScope = o2.g1_2.a0
                layerBlock(graphicsLayerScope)
                // J is recomputed after the block has written into the shared scope, so it
                // reflects the F, H and G values the block just set.
                graphicsLayerScope.J = graphicsLayerScope.C.a(
                    graphicsLayerScope.F,
                    graphicsLayerScope.H,
                    graphicsLayerScope.G,
                )
                Unit
            }

            18 -> {
                // The result is null when the list is empty, when the last event is not a y_2, or
                // when its a is not REFRESH.
                val lastEvent = (((target as o8.w_2).b.r as c6.o_2).s as e0.y0).b().lastOrNull() as o8.a0_2?
                if (lastEvent is o8.y_2 && lastEvent.a == o8.v_2.REFRESH) lastEvent else null
            }

            19 -> {
                (target as p8.a_2).l.tryEmit(Unit)
                Unit
            }

            20 -> on.a_2(0, target as on.b_2)

            21 -> {
                (target as p2.s0_2).s.cancel()
                Unit
            }

            22 -> Unit

            23 -> {
                // The !! throws NullPointerException when e is null, and the cast throws
                // ClassCastException for any certificate that is not X509.
                val handshake = (target as p20.l_2).e!!
                handshake.a().map { it as X509Certificate }
            }

            // The safe cast yields null when the pager state is not a SelectablePagerState.
            24 -> ((target as y.g0_2) as? SelectablePagerState)?.selectedPage?.value

            25 -> {
                // The target is only type-checked, and every call returns a new EventTracker.
                target as TrackingModule
                EventTracker()
            }

            26 -> {
                val appInfo = target as AppInfo
                // getPackageInfo with flags 0 on this app's own package name supplies the version
                // name.
                val versionName: String =
                    appInfo.context.packageManager.getPackageInfo(appInfo.context.packageName, 0).versionName
                versionName
            }

            27 -> {
                val popupLayout = target as q3.u_2
                val coordinates = q3.u_2.h(popupLayout)
                val attachedCoordinates = if (coordinates != null && coordinates.l()) coordinates else null
                // True only when coordinates exist, l() is true on them, and popupContentSize is
                // set.
                attachedCoordinates != null && popupLayout.popupContentSize != null
            }

            28 -> {
                (target as () -> Any?).invoke()
                Unit
            }

            else -> {
                val transitionState = target as u.q1
                val currentState = transitionState.a.S0()
                // True only when both S0() and d.value are PostExit.
                currentState == t.a0_2.PostExit && transitionState.d.value == t.a0_2.PostExit
            }
        }
    }
}
