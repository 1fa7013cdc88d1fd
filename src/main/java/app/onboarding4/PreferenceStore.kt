package app.onboarding4

import app.wrapper.f_2
import app.bottomsheet.ActionCallable
import app.dialogs.SessionEventHandler
import app.ui.compose2.listOfSingle
import app.util4.MultiCaseSuspendLambda
import android.content.Context
import b30.s_2
import app.util2.p0_2
import network.pipeline.PipelineStageLambda
import p00.d0_2
import pt.SetupUpdateContinuation
import s00.k
import ul.WorkoutStartReason
import app.subtitle.h_2
import w4.w_2

/**
 * Builds the underlying store once and reuses it through the companion's shared provider.
 */
class PreferenceStore(context: Context) : OnboardingStorage {
    val lazyState = sx.b_2.F(u30.v_2(25))

    // Builds the preferences store once and caches it on the shared delegate.
    val dataStore = run {
        val delegate = dataStoreProvider
        // Double-checked locking: a fast read without the lock, then a recheck under delegate.c so
        // only one thread builds the store.
        delegate.d ?: synchronized(delegate.c) {
            var instance = delegate.d
            if (instance == null) {
                // The application context is used so the cached store never holds a short-lived
                // context.
                val applicationContext = context.applicationContext
                val migrations = delegate.a.invoke(applicationContext)
                val scope = delegate.b

                val produceFile = SetupUpdateContinuation(applicationContext, delegate)
                val fileSystem = s_2.q_2
                val producePath = ActionCallable(1, produceFile)
                val storage = y4.e_2(fileSystem, producePath)
                val corruptionHandler = h_2(10)

                val listOfStreamDataStoreReader = listOfSingle(MultiCaseSuspendLambda(migrations, null, 22))
                val dataStoreImpl = w_2(storage, listOfStreamDataStoreReader, corruptionHandler, scope)
                val wrappedStore = a5.e_2(0, dataStoreImpl)

                instance = a5.e_2(0, wrappedStore)
                // Published before the lock is released so later callers take the fast path.
                delegate.d = instance
            }
            instance
        }
    }

    /**
     * Reads dataStore, so it must stay declared after dataStore or it would see null.
     */
    val progress: k = k(6, s00.v_2(dataStore.data, PipelineStageLambda(this, null, 13)))


    suspend fun saveProgress(progress: WorkoutStartReason) {
        dataStore.h(a5.d_2(SessionEventHandler(this, progress, null, 7), null, 1))
    }


    companion object {
        val selbeTecKey = f_2("gym_setup")
        val punchTrackersKey = f_2("punch_trackers")
        val brideLixKey = f_2("first_workout")


        /**
         * Shared by every PreferenceStore, so all instances use the same cached store.
         */
        val dataStoreProvider = z4.b_2(d0_2.c(p0_2.v(w00.d_2.s, d0_2.e())), z4.a_2.q)
    }

}
