/*
 * On initialize, requests the current FCM device token when Google Play services report as
 * available, then passes work built from this module and its scope to d0_2.y. The constructor
 * takes a push store from the dependency graph, or creates a new one, and takes its scope from the
 * graph. initialize looks up a token provider the same way. Errors from the availability check or
 * the token request are logged, not thrown.
 */
package app.messaging

import app.dispatch2.a0_2
import app.dispatch2.u_2
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import app.onboarding3.v1_2
import p00.d0_2
import app.ui5.f_2

class FcmPushModule : mt.a_2 {
    override val moduleConfig: mt.b_2
    override val moduleName: String
        get() = "MessagingPushFCM"
    val pushStore: ft.b_2
    val scope: rt.a_2

    init {
        moduleConfig = PushModuleConfig()
        val graph = jt.b_2.d
        // Use an instance registered in the graph, otherwise create a default one
        pushStore = graph.b[ft.b_2::class.java.name] as? ft.b_2 ?: ft.b_2()
        scope = graph.p()
    }
    
    override fun initialize() {
        val graph = jt.b_2.d.o()
        val tokenProvider = graph.b[et.a_2::class.java.name] as? et.a_2 ?: et.a_2(graph.o())
        val logger = tokenProvider.b
        logger.a("getting current FCM device token...")
        try {
            val context = tokenProvider.a
            var isAvailable = false
            try {
                // Only result code 0 (ConnectionResult.SUCCESS) counts as available. Any other
                // status, or an exception, leaves isAvailable false and skips the token request.
                val available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
                logger.c("Is Firebase available on on this device -> $available")
                isAvailable = available
            } catch (e: Throwable) {
                logger.b(e.message ?: "error checking google play services availability")
            }
            if (isAvailable) {
                val instance = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(f_2.b())
                }
                // initialize does not wait for the token. The source goes with the instance to
                // work run on instance.f, and a listener built from tokenProvider handles its
                // completion later.
                val source = TaskCompletionSource<String>()
                instance.f.execute(a0_2(26, instance, source))
                source.task.addOnCompleteListener(u_2(17, tokenProvider))
            }
        } catch (e: Throwable) {
            logger.b(e.message ?: "error while getting FCM token")
        }
        // This sits outside the try block, so it runs whether or not the token request succeeded.
        val scope = this.scope
        d0_2.y(scope.r, null, null, v1_2(iv.b_2(this, null, 14), scope, null), 3)
    }
}
