/*
 * Two one-argument callbacks selected by kind. Kind 0 attaches an EntryLifecycleObserver to a
 * back-stack entry's lifecycle and returns an EntryDisposable holding both. Any other kind
 * configures a PlayerView with the captured player, fixed resize and buffering settings,
 * controller use taken from flag, and an optional visibility listener.
 */
package app.ui.compose

import app.callbacks.VisibilityListenerAdapter
import app.layout.EntryDisposable
import app.navigation.BackStackEntry
import app.player.PlayerView
import app.runtime.EffectScope
import app.support.VideoPlayer

class PlayerViewLambda(@JvmField val kind: Int,
                       @JvmField val target: Any?,
                       @JvmField val extra: Any?,
                       @JvmField val flag: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0->{
                val entry = target as BackStackEntry
                val entries = extra as List<*>?
                p1 as EffectScope
                val observer = EntryLifecycleObserver(flag, entries, entry)
                entry.owner.lifecycle.addObserver(observer)
                return EntryDisposable(4, entry, observer)
            }
            else->{
                val player = target as VideoPlayer?
                val listener = extra as ((Any?) -> Any?)?
                val view = p1 as PlayerView
                view.setPlayer(player)
                view.setResizeMode(0)
                view.setUseController(flag)
                view.setShowBuffering(2)
                // With a null listener, any visibility listener already set on the view stays in
                // place.
                if (listener != null) {
                    view.setControllerVisibilityListener(VisibilityListenerAdapter(18, listener))
                }
                return Unit
            }
        }
    }
}
