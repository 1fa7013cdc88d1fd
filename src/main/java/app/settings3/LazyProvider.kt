package app.settings3

import android.media.AudioManager
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.bot.BotDifficulty
import app.bot.EdgeAdapter2
import app.callbacks4.SessionEventHandler
import app.callbacks4.UnitHolder
import app.core2.AppComponents
import app.coroutine2.ApolloHttpFactory
import app.environment.EnvironmentStorage
import app.geometry.PackedSize
import app.heartrate2.HrmState
import app.heartrate2.HrmManager
import app.heartrate2.HrmStorage
import app.hero.HeroImageAdapter
import app.lifecycle.LifecycleHost
import app.lifecycle.LifecycleObserverWrapper
import app.network3.ScreenUtils
import app.progress.ProgramProgressReportViewModel
import app.ratings.RatingPromptStorage
import app.settings.store.AudioSettingsPrefs
import app.stream.CoroutineHolder
import app.util2.ProgressHelper
import app.welcome.WelcomeListener
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.j0_2
import kotlinx.coroutines.Dispatchers
import script.interp.PassThroughNode
import session.SessionPayloadStore
import videoplayer.ScreenFactory
import workout.prefs.WorkoutTypePrefs

/**
 * Each instance carries one branch of invoke, chosen by index, and target is cast to the type that
 * branch expects, so a mismatched index and target throws ClassCastException when invoked.
 */
class LazyProvider(
    val index: Int,
    val target: Any,
) : Function0<Any?> {
    /**
     * Branches returning Unit or true are side-effect callbacks; the rest build a value, which a
     * lazy wrapper computes once.
     */
    override fun invoke(): Any? {
        val c = target
        when (index) {
            // Mode 0 is Context.MODE_PRIVATE, so this preferences file is readable only by this
            // app; the same literal mode is used for every preferences file below.
            0 -> return (c as AppPreferences).context.getSharedPreferences("essentials", 0)
            1 -> return (c as r0.k).b.context.getSystemService("input_method") as InputMethodManager
            2 -> {
                // The false argument opens the connection in dummy mode, so it does not treat the
                // target view as a full text editor.
                val r = c as r0.p_2
                return BaseInputConnection(r.a, false)
            }
            3 -> return (c as EnvironmentStorage).context.getSharedPreferences("environment", 0)
            4 -> return (c as WorkoutTypePrefs).context.getSharedPreferences("companion_storage", 0)
            5 -> return (c as AudioSettingsPrefs).context.getSharedPreferences("audio_setting", 0)
            6 -> {
                val r = c as s0.k
                // The reference is cleared before the three o2.f_2 calls run on the same object.
                r.T = null
                o2.f_2.o(r)
                o2.f_2.n(r)
                o2.f_2.m(r)
                return true
            }
            7 -> {
                val r = c as s0.o_2
                r.P = null
                o2.f_2.o(r)
                o2.f_2.n(r)
                o2.f_2.m(r)
                return true
            }
            8 -> {
                (c as WelcomeListener).onSkip()
                return Unit
            }
            9 -> return (c as RatingPromptStorage).context.getSharedPreferences("review", 0)
            10 -> {
                val r = c as LifecycleHost
                // Each call adds a new observer wrapper, so invoking this twice registers two
                // observers.
                r.lifecycle.addObserver(LifecycleObserverWrapper(r, 0))
                return Unit
            }
            11 -> return (c as AppComponents).application.getSystemService("audio") as AudioManager
            // The name carries a version suffix; another suffix would read a separate file and
            // ignore data stored under this one.
            12 -> return (c as SessionPayloadStore).context.getSharedPreferences("session_cache_v5", 0)
            13 -> {
                val edge = (c as BotDifficulty).stateProvider.invoke() as EdgeAdapter2?
                val packed = if (edge != null) edge.packedSize else ScreenUtils.packFloatPair(1.0F, 1.0F)
                return PackedSize(packed)
            }
            14 -> {
                val r = c as EdgeAdapter2
                val range = r.config.range
                // The current progress is placed within the configured range, from range.start to
                // range.end.
                return ProgressHelper.create(range.start, range.end, r.progress.value.toFloat())
            }
            15 -> {
                val r = c as CoroutineHolder
                val dispatcher = Dispatchers.Main
                return j0_2.r(p00.a1_2.q, dispatcher, c1.y1_2(r.source, r, null, 8), 2)
            }
            16 -> return u.c_2.n((c as p00.b0_2).g())
            17 -> {
                val r = c as u.x0
                val v = r.v
                // A missing v leaves w at zero instead of keeping an old value.
                r.w = if (v != null) v.l.value.toLong() else 0L
                return Unit
            }
            18 -> return c as l20.f0_2
            19 -> return (c as ApolloHttpFactory).provider.invoke() as l20.i_2
            20 -> return c as ByteReadChannel
            // This delegates to another provider, so that provider's index decides the real type,
            // and the result must cast to l20.s0_2.
            21 -> return (c as LazyProvider).invoke() as l20.s0_2
            22 -> {
                (c as HeroImageAdapter).action().invoke()
                return Unit
            }
            23 -> {
                val callback = (c as w.a0_2).a0
                // Both branches return true, so the caller sees the event as handled even when no
                // callback is set.
                return if (callback != null) {
                    callback.invoke()
                    true
                } else true
            }
            24 -> {
                val r = c as w.o1_2
                val j1 = o2.f_2.i(r, w.c1_2.a) as w.j?
                r.P = j1
                // Q is always rebuilt from P, so a null P also clears Q.
                r.Q = if (j1 != null) w.i_2(j1.a, j1.b, j1.c, j1.d) else null
                return Unit
            }
            25 -> return (c as HrmStorage).context.getSharedPreferences("hrmDevice", 0)
            26 -> {
                val state = (c as HrmManager).state
                // Setting the state flow to HrmState.Idle resets any observers to the idle state.
                state.value = HrmState.Idle
                return Unit
            }
            27 -> {
                (c as ProgramProgressReportViewModel).navigationHelper.navigate()
                return Unit
            }
            28 -> return ScreenFactory((c as UnitHolder).value)
            else -> {
                val s = (c as SessionEventHandler).label()
                // A null label gives PassThroughNode instead of a parsed node.
                return if (s != null) s0.c_2.f(s) else PassThroughNode
            }
        }
    }
}
