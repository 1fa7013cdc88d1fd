package app.injection2

import analytics.AnalyticsTracker
import android.app.Application
import app.settings.store.AudioSettingsPrefs
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import app.core2.AppComponents
import app.drill2.DrillEventMarker
import app.environment.EnvironmentProvider
import app.federation.FederationSessionService
import flow.FlowController
import inapp.InAppEventListener
import io.customer.messaginginapp.MessagingInAppModuleConfig
import io.customer.messaginginapp.ModuleMessagingInApp
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import app.player.PlayerController
import app.playback.state.RadioPlayer
import app.console3.ExploreSource
import app.console3.FeatureNavigator
import app.console3.LedModeController
import app.console3.MainScreenController
import app.console3.NavigationHandler
import app.console3.RemoteNavigator
import session.SessionPayloadStore
import sound.SoundPlayer
import statusbar.StatusBarState
import app.repository.UserRepository
import app.adapters2.WorkoutService
import java.util.concurrent.ConcurrentHashMap

abstract class BaseApplication : Application() {
    /**
     * AppInstanceFactory ids here are a separate numbering from SingleResolver ids: statusBarState
     * is 9 here but 0 there, so the two tables must not be cross-copied.
     */
    private val statusBarStateDelegate = lazy(AppInstanceFactory(this, 9))
    private val mainScreenControllerDelegate = lazy(AppInstanceFactory(this, 1))
    private val flowControllerDelegate = lazy(AppInstanceFactory(this, 2))
    private val workoutServiceDelegate = lazy(AppInstanceFactory(this, 3))
    private val sessionPayloadStoreDelegate = lazy(AppInstanceFactory(this, 4))
    private val federationSessionServiceDelegate = lazy(AppInstanceFactory(this, 5))
    private val soundPlayerDelegate = lazy(AppInstanceFactory(this, 6))
    private val analyticsTrackerDelegate = lazy(AppInstanceFactory(this, 7))
    private val appComponentsDelegate = lazy(AppInstanceFactory(this, 8))
    private val audioSettingsPrefsDelegate = lazy(AppInstanceFactory(this, 10))
    private val ledModeControllerDelegate = lazy(AppInstanceFactory(this, 11))
    private val exploreSourceDelegate = lazy(AppInstanceFactory(this, 12))
    private val radioPlayerDelegate = lazy(AppInstanceFactory(this, 13))
    private val userRepositoryDelegate = lazy(AppInstanceFactory(this, 14))
    private val drillEventMarkerDelegate = lazy(AppInstanceFactory(this, 15))
    private val remoteNavigatorDelegate = lazy(AppInstanceFactory(this, 16))
    private val featureNavigatorDelegate = lazy(AppInstanceFactory(this, 17))
    private val navigationHandlerDelegate = lazy(AppInstanceFactory(this, 18))
    private val playerControllerDelegate = lazy(AppInstanceFactory(this, 0))

    lateinit var environmentProvider: EnvironmentProvider

    lateinit var inAppMessageEventListener: InAppEventListener

    /**
     * Built at construction time, before onCreate, so startKoin below can reference it.
     */
    val koinModules: Module = module(moduleDeclaration = KoinInitializer(this, 1))

    override fun onCreate() {
        // Koin starts before super.onCreate so injected singletons are resolvable as soon as
        // framework callbacks run.
        startKoin(KoinInitializer(this, 0))

        super.onCreate()

        // environmentProvider is lateinit; it must be assigned before this point or reading it
        // throws UninitializedPropertyAccessException.
        val config = Configuration.load(this)
        config.apiKey = environmentProvider.environment.bugsnagApiKey
        // Keeps up to 100 breadcrumbs per error report.
        config.maxBreadcrumbs = 100
        Bugsnag.start(this, config)

        val cdpApiKey = environmentProvider.environment.cdpApiKey
        val sdkComponent = jt.b_2.d
        val androidComponent = g2.c_2.e0(sdkComponent, this)
        val modules = ArrayList<mt.a_2>()
        val logger = sdkComponent.r()
        val region = ot.a_2.c
        modules.add(zs.d_2())
        val siteId = environmentProvider.environment.siteId
        val inAppConfig = MessagingInAppModuleConfig.Builder(siteId, region)
            .setEventListener(inAppMessageEventListener)
            .build()
        // The in-app module depends on inAppMessageEventListener, which is lateinit and must
        // already be set.
        modules.add(ModuleMessagingInApp(inAppConfig))
        val registeredModules = jt.b_2.e
        (sdkComponent.r() as nt.a_2).a = 2
        val moduleConfig = InAppEventListener(cdpApiKey)

        // The lock makes the check-and-create atomic, so concurrent callers get the single stored
        // instance instead of two.
        val customerIO = synchronized(gt.c_2.g) {
            val instanceLogger = sdkComponent.r()
            val existing = gt.c_2.h
            // An existing instance is reused and the new configuration is ignored.
            if (existing != null) {
                (instanceLogger as nt.a_2).b("CustomerIO instance is already initialized, skipping the initialization.")
                existing
            } else {
                (instanceLogger as nt.a_2).a("creating new instance of CustomerIO SDK.")
                @Suppress("UNCHECKED_CAST")
                val factory = (sdkComponent.b as ConcurrentHashMap<*, *>)["AnalyticsFactory"] as? (Any) -> Any?
                    ?: (sdkComponent.c as ConcurrentHashMap<*, *>)["AnalyticsFactory"] as? (Any) -> Any?
                val analytics = if (factory != null) factory(moduleConfig) as vr.d_2 else null
                val created = gt.c_2(androidComponent, moduleConfig, analytics)
                gt.c_2.h = created
                created
            }
        }
        // DataPipelines is put first, and putAll then adds the other modules keyed by name; a
        // module with the same name replaces the earlier entry.
        registeredModules["DataPipelines"] = customerIO
        registeredModules.putAll(modules.associateBy { it.moduleName })

        // Every registered module is initialized, including any already present in the shared map
        // before this call.
        for ((_, value) in registeredModules) {
            val moduleToInit = value as mt.a_2
            (logger as nt.a_2).a("initializing SDK module ${moduleToInit.moduleName}...")
            moduleToInit.initialize()
        }
    }

    /**
     * Each getter creates its object on first access and casts the stored value to the declared
     * type.
     */
    val statusBarState: StatusBarState
        get() = statusBarStateDelegate.value as StatusBarState

    val mainScreenController: MainScreenController
        get() = mainScreenControllerDelegate.value as MainScreenController

    val flowController: FlowController
        get() = flowControllerDelegate.value as FlowController

    val workoutService: WorkoutService
        get() = workoutServiceDelegate.value as WorkoutService

    val sessionPayloadStore: SessionPayloadStore
        get() = sessionPayloadStoreDelegate.value as SessionPayloadStore

    val federationSessionService: FederationSessionService
        get() = federationSessionServiceDelegate.value as FederationSessionService

    val soundPlayer: SoundPlayer
        get() = soundPlayerDelegate.value as SoundPlayer

    val analyticsTracker: AnalyticsTracker
        get() = analyticsTrackerDelegate.value as AnalyticsTracker

    val appComponents: AppComponents
        get() = appComponentsDelegate.value as AppComponents

    val audioSettingsPrefs: AudioSettingsPrefs
        get() = audioSettingsPrefsDelegate.value as AudioSettingsPrefs

    val ledModeController: LedModeController
        get() = ledModeControllerDelegate.value as LedModeController

    val exploreSource: ExploreSource
        get() = exploreSourceDelegate.value as ExploreSource

    val radioPlayer: RadioPlayer
        get() = radioPlayerDelegate.value as RadioPlayer

    val userRepository: UserRepository
        get() = userRepositoryDelegate.value as UserRepository

    val drillEventMarker: DrillEventMarker
        get() = drillEventMarkerDelegate.value as DrillEventMarker

    val remoteNavigator: RemoteNavigator
        get() = remoteNavigatorDelegate.value as RemoteNavigator

    val featureNavigator: FeatureNavigator
        get() = featureNavigatorDelegate.value as FeatureNavigator

    val navigationHandler: NavigationHandler
        get() = navigationHandlerDelegate.value as NavigationHandler

    val playerController: PlayerController
        get() = playerControllerDelegate.value as PlayerController
}
