/*
 * Builds objects, folds coroutine-context values or runs preview composables, depending on the
 * integer index fixed at construction. One instance serves one role: the Koin branches read a
 * Scope from the first argument and resolve each constructor dependency with get; the coroutine
 * branches combine their two arguments; the preview branches treat the first argument as the
 * current Composer. Because invoke casts its arguments per branch, an instance must only be called
 * with the argument types its index expects. Definitions depend on one another through Koin, so
 * the types that later branches resolve must also be registered.
 */
package app.convert2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.remote.SoundPlayer
import combo.ComboRepository
import combo.ComboViewModel
import content.ContentApi
import database.ComboDao
import database.DrillDao
import database.GoalDao
import database.ProgramDao
import device.DeviceConnector
import domain.AnalyticsRepository
import domain.AuthRepository
import domain.ContentRepository
import domain.DeviceRepository
import domain.FavoritesRepository
import domain.GoalRepository
import domain.HistoryRepository
import domain.ProgressRepository
import domain.SettingsRepository
import domain.TrainingPlanRepository
import app.repository.UserRepository
import app.remote.WorkoutRepository
import drill.DrillRepository
import app.drill.DrillViewModel
import gesture.DoubleTapDetector
import app.callbacks2.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ThreadContextElement
import network.ApiClient
import onboarding.OnboardingPreview
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import preferences.PreferenceStore
import program.ProgramRepository
import program.ProgramViewModel
import punch.PunchRepository
import punch.PunchViewModel
import remote.WorkoutService
import session.SessionApi
import session.SessionManager
import app.remote.SessionRepository
import settings.SettingsPreview
import subscription.SubscriptionManager
import sync.SyncManager
import ui.CountdownPreview
import ui.FinishedPreview
import ui.LoadingPreview
import ui.PausedPreview
import ui.PunchPreview
import ui.ResultPreview

/**
 * Two-argument function that dispatches on [index]: Koin `single`/`factory` definitions
 * (first argument is the [Scope]), coroutine-context fold helpers and composable restart
 * lambdas (first argument is the [Composer]).
 */
class DefinitionDispatcher(val index: Int) : (Any?, Any?) -> Any? {

    /**
     * Accepts a leading flags value so callers can pass it, but only index is kept, so two
     * instances with the same index behave the same way.
     */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int, index: Int) : this(index)

    /**
     * Picks one branch per call from index and returns that branch's value. A wrong argument type
     * fails with a ClassCastException at the cast, before any object is built.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Indices 0 to 17 build dependencies from a Scope, 18 and 20 to 22 combine plain values,
        // and 19, 23 to 28 and every other index run a preview. The else branch therefore also
        // catches negative indices and any index above 28.
        return when (index) {
            0 -> {
                // The second argument is not read in the scope-based branches. Each get resolves a
                // registered definition and fails if none exists for that type.
                val scope = first as Scope
                GoalRepository(scope.get<GoalDao>())
            }
            1 -> {
                val scope = first as Scope
                // androidContext only resolves if an Android context was supplied to Koin at
                // startup, so this definition depends on that setup.
                DeviceConnector(scope.androidContext(), scope.get<PreferenceStore>())
            }
            2 -> {
                val scope = first as Scope
                WorkoutRepository(scope.get<WorkoutService>())
            }
            3 -> {
                val scope = first as Scope
                ProgramRepository(scope.get<ProgramDao>())
            }
            4 -> {
                val scope = first as Scope
                SessionRepository(scope.get<SessionApi>())
            }
            5 -> {
                val scope = first as Scope
                SyncManager(scope.get<ApiClient>(), scope.get<SessionManager>())
            }
            6 -> {
                val scope = first as Scope
                ContentRepository(scope.get<ContentApi>())
            }
            7 -> {
                val scope = first as Scope
                ComboRepository(scope.get<ComboDao>())
            }
            8 -> {
                val scope = first as Scope
                DrillRepository(scope.get<DrillDao>())
            }
            // Reads neither argument. SupervisorJob keeps one failed child coroutine from
            // cancelling its siblings, and Dispatchers.Default runs work off the main thread.
            9 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
            10 -> {
                val scope = first as Scope
                scope.get<CoroutineScope>()
                DoubleTapDetector()
            }
            // Reads no arguments and resolves nothing, unlike the other scope-based definitions.
            11 -> SoundPlayer()
            12 -> {
                val scope = first as Scope
                // Depends on the scope from index 9, the repository from index 4 and the detector
                // from index 10, so all three must resolve first. The view models built at 13, 14
                // and 17 in turn resolve this manager.
                SessionManager(
                    scope.get<CoroutineScope>(),
                    scope.get<SessionRepository>(),
                    scope.get<DoubleTapDetector>(),
                )
            }
            13 -> {
                val scope = first as Scope
                // Resolved in this order; the constructor takes them in a different one.
                val settingsRepository = scope.get<SettingsRepository>()
                val authRepository = scope.get<AuthRepository>()
                val favoritesRepository = scope.get<FavoritesRepository>()
                val trainingPlanRepository = scope.get<TrainingPlanRepository>()
                val progressRepository = scope.get<ProgressRepository>()
                val historyRepository = scope.get<HistoryRepository>()
                val userRepository = scope.get<UserRepository>()
                val deviceRepository = scope.get<DeviceRepository>()
                val analyticsRepository = scope.get<AnalyticsRepository>()
                val goalRepository = scope.get<GoalRepository>()
                val deviceConnector = scope.get<DeviceConnector>()
                val workoutRepository = scope.get<WorkoutRepository>()
                val sessionRepository = scope.get<SessionRepository>()
                val sessionManager = scope.get<SessionManager>()
                val syncManager = scope.get<SyncManager>()
                val subscriptionManager = scope.get<SubscriptionManager>()
                // All sixteen dependencies are resolved before construction, so a missing one
                // fails here without a partly built view model.
                HomeViewModel(
                    settingsRepository,
                    authRepository,
                    workoutRepository,
                    favoritesRepository,
                    trainingPlanRepository,
                    progressRepository,
                    historyRepository,
                    userRepository,
                    deviceRepository,
                    analyticsRepository,
                    goalRepository,
                    deviceConnector,
                    sessionRepository,
                    sessionManager,
                    syncManager,
                    subscriptionManager,
                )
            }
            14 -> {
                val scope = first as Scope
                // Reuses the repository, session manager, sound player and connector definitions
                // from the earlier branches together with externally registered types.
                ProgramViewModel(
                    scope.get<WorkoutRepository>(),
                    scope.get<UserRepository>(),
                    scope.get<AnalyticsRepository>(),
                    scope.get<ProgramRepository>(),
                    scope.get<SessionManager>(),
                    scope.get<SoundPlayer>(),
                    scope.get<DeviceConnector>(),
                    scope.get<SubscriptionManager>(),
                )
            }
            15 -> {
                val scope = first as Scope
                ComboViewModel(
                    scope.get<WorkoutRepository>(),
                    scope.get<DeviceRepository>(),
                    scope.get<AnalyticsRepository>(),
                    scope.get<ComboRepository>(),
                )
            }
            16 -> {
                val scope = first as Scope
                DrillViewModel(
                    scope.get<WorkoutRepository>(),
                    scope.get<AnalyticsRepository>(),
                    scope.get<SubscriptionManager>(),
                    scope.get<UserRepository>(),
                    scope.get<HistoryRepository>(),
                    scope.get<DrillRepository>(),
                    scope.get<DeviceRepository>(),
                )
            }
            17 -> {
                val scope = first as Scope
                PunchViewModel(
                    scope.get<PunchRepository>(),
                    scope.get<UserRepository>(),
                    scope.get<DeviceRepository>(),
                    scope.get<SessionManager>(),
                    scope.get<SettingsRepository>(),
                )
            }
            // Adds one to an Int first argument, so 4 gives 5. Any other type throws.
            18 -> (first as Int) + 1
            20 -> {
                // Counts thread context elements while folding a coroutine context.
                if (second is ThreadContextElement<*>) {
                    // A first argument that is not an Int counts as 1, so an accumulator of 1, or
                    // of a non-Int value, followed by an element yields 2.
                    val count = first as? Int ?: 1
                    if (count == 0) second else count + 1
                } else {
                    first
                }
            }
            // Keeps the first element once one is found. For example, (A, B) gives A, (null, B)
            // gives B, and (null, a non-element) gives null. A non-null first value that is not an
            // element throws on the cast.
            21 -> first as ThreadContextElement<*>? ?: second as? ThreadContextElement<*>
            // Returns the first argument unchanged and ignores the second.
            22 -> first
            19 -> {
                // updateChangedFlags(1) derives the changed-flags value handed to the preview
                // together with the Composer. The branch then returns Unit regardless of what the
                // preview produces.
                SettingsPreview(updateChangedFlags(1), first as Composer)
                Unit
            }
            23 -> {
                OnboardingPreview(updateChangedFlags(1), first as Composer)
                Unit
            }
            24 -> {
                PunchPreview(updateChangedFlags(1), first as Composer)
                Unit
            }
            25 -> {
                CountdownPreview(updateChangedFlags(1), first as Composer)
                Unit
            }
            26 -> {
                ResultPreview(updateChangedFlags(1), first as Composer)
                Unit
            }
            27 -> {
                PausedPreview(updateChangedFlags(1), first as Composer)
                Unit
            }
            28 -> {
                FinishedPreview(updateChangedFlags(1), first as Composer)
                Unit
            }
            else -> {
                // Any index without its own branch, such as 29 or -1, runs this preview and needs
                // a Composer as the first argument.
                LoadingPreview(updateChangedFlags(1), first as Composer)
                Unit
            }
        }
    }
}
