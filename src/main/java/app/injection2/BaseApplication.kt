/*
 * Application base that builds the AppComponent, copies members from it before startup, and starts
 * Koin, Bugsnag and Customer.io in onCreate. Each app-wide service is held by a lazy delegate over
 * an IndexedProvider and exposed through a casting property. Koin's singletons in koinModules
 * resolve through SingleResolver to those same properties, so Koin lookups and direct property
 * reads share one instance. onCreate depends on injectMembers running first, since
 * environmentProvider and inAppMessageEventListener are lateinit.
 */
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
import io.customer.messaginginapp.type.InAppEventListener
import io.customer.sdk.CustomerIOBuilder
import io.customer.sdk.data.model.Region
import io.customer.messaginginapp.MessagingInAppModuleConfig
import io.customer.messaginginapp.ModuleMessagingInApp
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import dagger.hilt.internal.GeneratedComponentManager
import app.adapters2.ModuleHolder
import app.adapters2.MultiAdapter
import app.util3.WindowInsetsHelper
import appmodule.AppModule
import config.ProviderSettings
import remote.MtuSplitter
import settings.SettingsKey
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
import app.statusbar.StatusBarState
import app.repository.UserRepository
import app.adapters2.WorkoutService
import com.cynenix.android.app.App
import timing.TimingService
import app.analytics.AppAnalytics

abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * IndexedProvider ids here are a separate numbering from SingleResolver ids: statusBarState
     * is 9 here but 0 there, so the two tables must not be cross-copied.
     */
    private val statusBarStateDelegate = lazy(IndexedProvider(this, 9))
    /**
     * Each delegate runs its IndexedProvider once, on the first read of the matching property
     * below. Kotlin's default lazy is synchronized, so concurrent first reads from Koin and from
     * app code still get one instance.
     */
    private val mainScreenControllerDelegate = lazy(IndexedProvider(this, 1))
    private val flowControllerDelegate = lazy(IndexedProvider(this, 2))
    private val workoutServiceDelegate = lazy(IndexedProvider(this, 3))
    private val sessionPayloadStoreDelegate = lazy(IndexedProvider(this, 4))
    private val federationSessionServiceDelegate = lazy(IndexedProvider(this, 5))
    private val soundPlayerDelegate = lazy(IndexedProvider(this, 6))
    private val analyticsTrackerDelegate = lazy(IndexedProvider(this, 7))
    private val appComponentsDelegate = lazy(IndexedProvider(this, 8))
    private val audioSettingsPrefsDelegate = lazy(IndexedProvider(this, 10))
    private val ledModeControllerDelegate = lazy(IndexedProvider(this, 11))
    private val exploreSourceDelegate = lazy(IndexedProvider(this, 12))
    private val radioPlayerDelegate = lazy(IndexedProvider(this, 13))
    private val userRepositoryDelegate = lazy(IndexedProvider(this, 14))
    private val drillEventMarkerDelegate = lazy(IndexedProvider(this, 15))
    private val remoteNavigatorDelegate = lazy(IndexedProvider(this, 16))
    private val featureNavigatorDelegate = lazy(IndexedProvider(this, 17))
    private val navigationHandlerDelegate = lazy(IndexedProvider(this, 18))
    private val playerControllerDelegate = lazy(IndexedProvider(this, 0))

    /**
     * Set in injectMembers from the component; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var environmentProvider: EnvironmentProvider

    /**
     * Set in injectMembers to a new InAppMessageListener and handed to the in-app messaging config
     * in onCreate.
     */
    lateinit var inAppMessageEventListener: InAppEventListener

    /**
     * module() runs KoinInitializer mode 1 at once, during the application's construction, so the
     * definitions exist before startKoin; the resolvers read the app's properties only when Koin
     * resolves them.
     */
    val koinModules: Module = module(moduleDeclaration = KoinInitializer(this, 1))

    /**
     * The application component, built on first use from the application context; Hilt's entry
     * point lookups (IndexedProvider through ui.UiHelpersKt) find it here.
     */
    private val component: AppComponent by lazy {
        // Only the context module carries anything: the first commit holds no provider method of
        // the other module instances, and ProviderFactory builds the bindings from the context.
        AppComponent(
            MultiAdapter(0), AppModule(this), ModuleHolder(), ModuleHolder(), SettingsKey(), MtuSplitter(), ModuleHolder(),
            ProviderSettings(), MultiAdapter(0), WindowInsetsHelper(), ModuleHolder(), ModuleHolder(), MultiAdapter(0),
        )
    }

    /**
     * Returns the component, building it on this call if injectMembers has not already done so.
     */
    override fun generatedComponent(): Any = component

    /**
     * What Hilt's generated application base does before onCreate: hands the application the
     * members that onCreate reads, from the component.
     */
    private fun injectMembers() {
        // This is the component's first use in onCreate, so the lazy block above builds the
        // AppComponent here; the cast throws ClassCastException if providerR yields another type.
        environmentProvider = component.providerR.get() as EnvironmentProvider
        inAppMessageEventListener = InAppMessageListener()
        // App's @Inject fields, from the bindings that the component gives them (factory/ComponentBinding).
        (this as? App)?.let {
            it.backgroundTimer = component.providerHUpper.get() as TimingService
            it.appSession = component.providerJUpper.get() as AppInitializer
            it.appAnalytics = component.providerFUpper.get() as AppAnalytics
        }
    }

    override fun onCreate() {
        // Must come first: the Bugsnag and Customer.io setup below reads environmentProvider and
        // inAppMessageEventListener, both set here.
        injectMembers()
        // Mode 0 loads koinModules with the other modules; StatusBarState, declared
        // createdAtStart, is created during startKoin, which is before super.onCreate.
        startKoin(KoinInitializer(this, 0))

        super.onCreate()

        // Configuration.load reads Bugsnag settings from the manifest; the API key from the
        // environment then replaces any key found there.
        val config = Configuration.load(this)
        config.apiKey = environmentProvider.environment.bugsnagApiKey
        config.maxBreadcrumbs = 100
        // Bugsnag.start must come after apiKey and maxBreadcrumbs are set, since the configuration
        // is read when the client starts.
        Bugsnag.start(this, config)

        val cdpApiKey = environmentProvider.environment.cdpApiKey
        val siteId = environmentProvider.environment.siteId
        // The region is fixed to US whatever the environment; only the site id varies.
        val inAppConfig = MessagingInAppModuleConfig.Builder(siteId, Region.US)
            .setEventListener(inAppMessageEventListener)
            .build()
        // The in-app module depends on inAppMessageEventListener, which is lateinit and must
        // already be set. The builder reuses an existing instance and ignores the new
        // configuration; otherwise it initializes every module added to it.
        CustomerIOBuilder(this, cdpApiKey)
            .addCustomerIOModule(ModuleMessagingInApp(inAppConfig))
            .build()
    }

    /**
     * Each accessor reads its delegate's value, creating the instance on first access, and casts
     * it; a provider index that yields the wrong class fails here with ClassCastException.
     * Example: statusBarState reads the delegate with index 9.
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

    /**
     * Backed by index 0; SingleResolver id 9 reaches this property.
     */
    val playerController: PlayerController
        get() = playerControllerDelegate.value as PlayerController
}
