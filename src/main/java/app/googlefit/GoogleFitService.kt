/*
 * Writes workout sessions to Google Fit and manages the Google sign-in it needs. On construction
 * the service collects SessionAppEvent values from the app event flow on the IO dispatcher.
 * syncSession builds a Fit session with calorie and heart-point data sets and inserts it through
 * the last signed-in account. A successful insert goes to SyncAccountHandler and a failure goes to
 * SyncResultListener. The sign-in callbacks, logout and isConnected all rely on the same activity
 * read/write scope named in SIGN_IN_OPTIONS, and they leave breadcrumbs or report errors through
 * the shared logger.
 */
package app.googlefit

import android.content.Context
import app.callbacks2.FlowEmitDispatcher
import app.events.EventDispatcher
import app.events.SessionAppEvent
import app.injection2.AuthSession
import app.logging.BreadcrumbLogger
import app.profile5.UserProfileRepository
import app.workout2.WorkoutType
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.cynenix.base.model.session.SyncSessionInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class GoogleFitService(
    val context: Context,
    @JvmField val repository: AuthSession,
    private val eventChannel: EventDispatcher,
    profileRepository: UserProfileRepository
) {
    @JvmField val logger = BreadcrumbLogger("GoogleFitIntegrationService")

    /**
     * GlobalScope ties this collection to no lifecycle, so it keeps running as long as the event
     * flow emits, apart from any screen.
     */
    init {
        // Each finished session's event is synced to Google Fit (FlowEmitDispatcher kind 17).
        GlobalScope.launch(Dispatchers.IO) {
            eventChannel.eventFlow.filterIsInstance<SessionAppEvent>().collect(FlowEmitDispatcher(17, this@GoogleFitService))
        }
    }

    /**
     * Builds a data set holding one raw point for a value over [startTime, endTime], both read as
     * seconds. The point and the set share one data source (this app's package and a fixed stream
     * name), so the point belongs to the set's source.
     */
    fun buildDataSet(
        value: Float,
        type: DataType,
        field: Field,
        startTime: Long,
        endTime: Long
    ): DataSet {
        val dataSource = DataSource.Builder()
            .setAppPackageName(context)
            .setDataType(type)
            .setStreamName("CyneNix")
            .setType(DataSource.TYPE_RAW)
            .build()

        val dataPoint = DataPoint.builder(dataSource)
            .setField(field, value)
            .setTimeInterval(startTime, endTime, TimeUnit.SECONDS)
            .build()

        return DataSet.builder(dataSource).add(dataPoint).build()
    }

    /**
     * Any exception thrown while building the request or starting the insert is caught and
     * reported. If no account has signed in, the let block is skipped and nothing is sent.
     */
    fun syncSession(info: SyncSessionInfo) {
        try {
            val session = Session.Builder()
                .setName(info.title)
                .setIdentifier(info.sessionUuid)
                .setDescription(info.desc)
                .setActivity(
                    when (info.subType) {
                        WorkoutType.KICKBOXING -> "kickboxing"
                        WorkoutType.STRENGTH -> "strength_training"
                        WorkoutType.HIIT -> "interval_training.high_intensity"
                        else -> "boxing"
                    }
                )
                .setStartTime(info.startTime, TimeUnit.SECONDS)
                .setEndTime(info.endTime, TimeUnit.SECONDS)
                .build()

            val request = SessionInsertRequest.Builder()
                .setSession(session)
                .addDataSet(
                    buildDataSet(
                        info.calories,
                        DataType.TYPE_CALORIES_EXPENDED,
                        Field.FIELD_CALORIES,
                        info.startTime,
                        info.endTime
                    )
                )
                .addDataSet(
                    buildDataSet(
                        info.heartPoints.toFloat(),
                        DataType.TYPE_HEART_POINTS,
                        Field.FIELD_INTENSITY,
                        info.startTime,
                        info.endTime
                    )
                )
                .build()

            // The insert runs asynchronously: the listeners fire after syncSession has returned,
            // so the try block covers only building and starting the call.
            GoogleSignIn.getLastSignedInAccount(context)?.let { account ->
                Fitness.getSessionsClient(context, account).insertSession(request)
                    .addOnSuccessListener { SyncAccountHandler(this, info).invoke(it) }
                    .addOnFailureListener(SyncResultListener(this, info))
            }
        } catch (e: Exception) {
            logger.reportException(e)
        }
    }

    /** A silent sign-in that succeeded: handled as any sign-in account result. */
    fun onSilentSignInSuccess(account: GoogleSignInAccount) {
        SyncAccountHandler(this).invoke(account)
    }

    /** A silent sign-in that failed is ignored (mode 1). */
    fun onSilentSignInFailure(exception: Exception) {
        SyncResultListener(this, 1).onFailure(exception)
    }

    /**
     * Returns whether the last signed-in account holds the activity read/write scope, and leaves a
     * breadcrumb on every call.
     */
    fun isConnected(): Boolean {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        val hasPermissions =
            GoogleSignIn.hasPermissions(account, Fitness.SCOPE_ACTIVITY_READ_WRITE)
        val message = "isConnected: $this"
        logger.leaveRequestBreadcrumb(message, emptyMap())
        return hasPermissions
    }

    fun logout() {
        val message = "logout"
        logger.leaveRequestBreadcrumb(message, emptyMap())
        // Sign-out starts only when an account exists; on completion SyncResultListener in mode 0
        // dispatches a GoogleFitAppEvent.
        if (GoogleSignIn.getLastSignedInAccount(context) != null) {
            GoogleSignIn.getClient(context, SIGN_IN_OPTIONS)
                .signOut()
                .addOnCompleteListener(SyncResultListener(this, 0))
        }
    }

    companion object {
        /**
         * Default sign-in plus email and the Fit activity read/write scope; logout builds its
         * client from these options, and isConnected checks the same scope.
         */
        val SIGN_IN_OPTIONS =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Fitness.SCOPE_ACTIVITY_READ_WRITE)
                .build()
    }
}
