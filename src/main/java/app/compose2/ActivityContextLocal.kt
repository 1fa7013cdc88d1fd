/*
 * Looks up a c.e0_2 for the current composition by trying three sources in order: the value
 * provided through contextLocal, a lookup that starts from the local View, and the local Context
 * unwrapped through ContextWrapper layers. Returns null when none of them yields one.
 */
package app.compose2

import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object ActivityContextLocal {
  /**
   * Built with EMPTY_FACTORY, whose invoke returns null.
   */
  val contextLocal = c1.d0_2(UuidSupplier.EMPTY_FACTORY)

  fun get(composer: c1.t_2): c.e0_2? {
    composer.d0(-2068013981)
    var holder: c.e0_2? = composer.j(contextLocal) as c.e0_2?
    composer.d0(1680121597)
    if (holder == null) {
      val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
      // Runs only when the local gives null; the k00.k call chain starts at the composition's
      // View.
      holder = k00.k.g0(k00.k.m0(k00.k.i0(view, c.f0_2.r), c.f0_2.s)) as c.e0_2?
    }
    composer.q(false)
    var activity: Any? = holder
    if (activity == null) {
      val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context?
      var unwrapped: Context? = context
      // Unwraps until a matching context is found; a non-wrapper context ends the search with null.
      while (true) {
        if (unwrapped is ContextWrapper) {
          if (unwrapped !is c.e0_2) {
            unwrapped = unwrapped.baseContext
            continue
          }
        } else {
          unwrapped = null
        }
        break
      }
      activity = unwrapped as c.e0_2?
    }
    composer.q(false)
    return activity as c.e0_2?
  }
}
