/*
 * Performs one of three setup steps chosen by caseIndex, which each constructor fixes: 0, 1 or 2.
 * The constructors place their arguments into the shared fields in different orders, so invoke
 * reads each field with the type its own case stored there. Cases 0 and 1 return a CleanupAction
 * built around the object they changed, and case 2 returns Unit.
 */
package app.compose2

import app.dispatch2.SwitchingCallback
import app.screen.CleanupAction
import kotlin.jvm.internal.Lambda

class MultiStepLambda : Lambda<Any?>, Function1<Any?, Any?> {
  val caseIndex: Int
  val receiver: Any?
  val owner: Any?
  val label: Any?
  val callback: Any?
  val scope: Any?

  constructor(
    receiver: BadgeHolder,
    factory: f.i_2,
    name: String,
    launcher: g.a_2,
    animatable: c1.b1_2,
  ) : super(1) {
    this.caseIndex = 0
    this.receiver = receiver
    this.owner = factory
    this.label = name
    this.callback = launcher
    this.scope = animatable
  }

  constructor(
    scope0: p00.b0_2,
    callback0: (Any?) -> Unit,
    appComponent: v40.l_2,
    first: c1.b1_2,
    second: c1.b1_2,
  ) : super(1) {
    // This constructor stores first in scope and second in callback, the reverse of their
    // parameter order.
    this.caseIndex = 2
    this.receiver = scope0
    this.owner = callback0
    this.label = appComponent
    this.scope = first
    this.callback = second
  }

  constructor(
    receiver0: q3.u_2,
    view: () -> Any?,
    viewport: q3.y_2,
    name: String,
    holder: m3.m_2,
  ) : super(1) {
    this.caseIndex = 1
    this.receiver = receiver0
    this.owner = view
    this.callback = viewport
    this.label = name
    this.scope = holder
  }

  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val badge = receiver as BadgeHolder
        val factory = owner as f.i_2
        val name = label as String
        val launcher = callback as g.a_2
        val animatable = scope as c1.b1_2
        // Wraps animatable in SwitchingCallback kind 14 before passing it to factory.d, then
        // stores the resulting element in the badge.
        val element0 = factory.d(name, launcher, SwitchingCallback(14, animatable))
        badge.value = element0

        return CleanupAction(3, badge)
      }

      1 -> {
        val screen = receiver as q3.u_2
        // Adds the screen to screen.D with screen.E before calling j with the stored view,
        // viewport, name and holder.
        screen.D.addView(screen, screen.E)
        screen.j(owner as () -> Any?, callback as q3.y_2, label as String, scope as m3.m_2)
        return CleanupAction(18, screen)
      }

      else -> {
        // Reads a from the argument, starts p00.d0_2.y on the stored scope, and then hands the
        // callback a new v1.c_2 that holds the same value.
        val value = (p1 as v1.c_2).a
        p00.d0_2.y(
          receiver as p00.b0_2,
          null,
          null,
          o8.v1_2(
            label as v40.l_2,
            scope as c1.b1_2,
            callback as c1.b1_2,
            null,
            29,
          ),
          3,
        )
        (owner as (Any?) -> Any?)
          .invoke(v1.c_2(value))
        return Unit
      }
    }
  }
}
