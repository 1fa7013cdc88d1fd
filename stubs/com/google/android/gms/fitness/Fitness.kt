// Stand-in for the Google Fit API (play-services-fitness; Google Fit is an outside service and no
// version of its SDK is served by the registry). The sessions client cannot reach the service: every
// insert fails with an ApiException-like error through a real Task. Only the members the app calls.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Fitness {
    @JvmField
    val SCOPE_ACTIVITY_READ_WRITE = Scope("https://www.googleapis.com/auth/fitness.activity.write")

    @JvmStatic
    fun getSessionsClient(context: Context, account: GoogleSignInAccount): SessionsClient = SessionsClient(context, account)
}

/**
 * Its insert fails with an IllegalStateException, where the real client's failed task carries an
 * ApiException with a status code.
 */
class SessionsClient(val context: Context, val account: GoogleSignInAccount) {
    /** The Google Fit service cannot be reached here, so the insert fails. */
    fun insertSession(request: SessionInsertRequest): Task<Void> =
        Tasks.forException(IllegalStateException("Google Fit is not available"))
}
