package app.settings3

import android.media.AudioManager
import android.view.inputmethod.BaseInputConnection
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.core2.AppComponents
import app.environment.EnvironmentStorage
import app.heartrate2.HrmState
import app.heartrate2.HrmManager
import app.heartrate2.HrmStorage
import app.progress.ProgramProgressReportViewModel
import app.ratings.RatingPromptStorage
import app.settings.store.AudioSettingsPrefs
import app.welcome.WelcomeListener
import io.ktor.utils.io.ByteReadChannel
import session.SessionPayloadStore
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
            1 -> return (c as View).context.getSystemService("input_method") as InputMethodManager
            2 -> {
                // The false argument opens the connection in dummy mode, so it does not treat the
                // target view as a full text editor.
                val r = c as View
                return BaseInputConnection(r, false)
            }
            3 -> return (c as EnvironmentStorage).context.getSharedPreferences("environment", 0)
            4 -> return (c as WorkoutTypePrefs).context.getSharedPreferences("companion_storage", 0)
            5 -> return (c as AudioSettingsPrefs).context.getSharedPreferences("audio_setting", 0)
            // The lambdas of the Compose, ktor and OkHttp internals that the shrinker merged into
            // this class: the served libraries build their own, and nothing in the app asks for them.
            6, 7, 10, 13, 14, 15, 16, 17, 19, 22, 23, 24, 28 ->
                throw UnsupportedOperationException("LazyProvider index $index belongs to a library")
            8 -> {
                (c as WelcomeListener).onSkip()
                return Unit
            }
            9 -> return (c as RatingPromptStorage).context.getSharedPreferences("review", 0)
            11 -> return (c as AppComponents).application.getSystemService("audio") as AudioManager
            // The name carries a version suffix; another suffix would read a separate file and
            // ignore data stored under this one.
            12 -> return (c as SessionPayloadStore).context.getSharedPreferences("session_cache_v5", 0)
            18 -> return c as okhttp3.OkHttpClient
            20 -> return c as ByteReadChannel
            // This delegates to another provider, so that provider's index decides the real type,
            // and the result must cast to okhttp3.WebSocket.Factory.
            21 -> return (c as LazyProvider).invoke() as okhttp3.WebSocket.Factory
            25 -> return (c as HrmStorage).context.getSharedPreferences("hrmDevice", 0)
            26 -> {
                val state = (c as HrmManager).state
                // Setting the state flow to HrmState.Idle resets any observers to the idle state.
                state.value = HrmState.Idle
                return Unit
            }
            27 -> {
                (c as ProgramProgressReportViewModel).navigationHelper.navigateBack()
                return Unit
            }
            else -> throw UnsupportedOperationException("LazyProvider index $index belongs to a library")
        }
    }
}
