package app.settings3

import android.content.Context
import android.content.SharedPreferences
import app.initializers.IndexedInitializer
import app.partner.workout.SetupLambda
import app.util2.ScreenComposableHost

class AppPreferences(
    val context: Context
) {

    /**
     * The preferences file is opened on first access, not when the object is built.
     */
    val lazyFieldA = LazyProvider(0, this).let { lazy(it) }

    /**
     * Each read goes through the lazy, so the same instance is returned every time.
     */
    val preferences: SharedPreferences
        get() = lazyFieldA.value as SharedPreferences

    val lazyFieldC = SetupLambda(5).let { ScreenComposableHost.build(it) }

    val lazyFieldD = IndexedInitializer(18).let { lazy(it) }
}
