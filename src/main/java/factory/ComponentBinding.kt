/*
 * Serves each id of the application component as a Provider whose get() switches on the id and
 * builds the object anew on every call. The exceptions are ids 53 and 106, which hand back an
 * existing value. Dependencies come from the component's provider fields, resolved inside
 * with(component), and from three private getters: scope, apollo and environment. Each getter asks
 * its provider again on every access, so whether two bindings share an instance depends on how the
 * component caches its providers. The REST-backed bindings build their Retrofit service on the
 * first request, so the environment's address is read at that point and not when the binding is
 * made.
 */
package factory

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import app.adapters2.WorkoutService
import app.console3.ConsoleRepository
import app.console3.ConsoleService
import app.injection2.AccountSessionManager
import app.injection2.ProfileStateHolder
import app.console4.ConnectionController
import home.data.HomeInfoRepository
import app.injection2.StorageResetter
import app.onboarding4.PreferenceStore
import app.player.PlayerController
import app.subscription.ConsoleSubscriptionService
import app.injection.AppModule
import util.SessionNavigator
import app.ble.callbacks.BleDiscoveryTracker
import app.ble.callbacks.TrackerFactory
import app.ble.callbacks.TrackerManager
import app.checks.ParamChecks
import app.console3.ExploreSource
import app.console3.FeatureNavigator
import app.console3.LedModeController
import app.console3.MainScreenController
import app.console3.NavigationHandler
import app.console3.PunchTutorialPrefs
import app.console3.RemoteNavigator
import app.core2.AppComponents
import app.devtools.DevToolsPrefs
import app.drill2.DrillEventMarker
import app.environment.EnvironmentProvider
import challenges.ChallengeFetcher
import app.environment.EnvironmentStorage
import app.events.EventDispatcher
import app.federation.FederationSessionService
import app.filter.NavigationManager
import app.flags.BooleanStateHolder
import app.flags.FeatureFlags
import app.config.AuthConfig
import app.googlefit.GoogleFitService
import app.heartrate2.HrmManager
import app.heartrate2.HrmStorage
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.injection2.AppComponent
import app.injection2.AppInitializer
import app.injection2.AuthSession
import app.invite.ui.InviteSheetHost
import app.lazyinit.LazyServices
import app.lazyinit.RemoteCfgApi
import app.lazyinit.RemoteCfgRepository
import app.levels.ResourceIdTable
import download.service.Notifier
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.network.NetworkServer
import app.nsd.RemoteClientNetworkManager
import app.onboarding.OnboardingTutorialRepository
import app.profile5.ProfileStorage
import app.profile5.UserProfileRepository
import app.program.ProgramService
import app.path2.PathService
import app.recommend.RecommendationService
import app.radio.feed.FeedRadioPlayer
import app.radio.feed.LastStationStore
import app.ratings.RatingPromptStorage
import app.remote2.RemoteSerializerProvider
import app.remote3.RemoteChannels
import app.remote3.RemoteClient
import app.remote3.RemoteClientMonitor
import app.remote3.RemoteConnectionManager
import app.remoteserver.BluetoothServer
import app.remoteserver.ChannelRegistry
import app.remoteserver.RemoteServerImpl
import app.repository.UserRepository
import app.repository2.Auth0Manager
import app.settings.RemoteSettings
import app.settings.store.AudioSettingsPrefs
import app.settings3.AppPreferences
import app.survey3.SurveyHolder
import app.survey.SurveyService
import com.cynenix.network.service.subscription.RetrofitSubscriptionService
import com.cynenix.network.service.subscription.SubscriptionRetrofitClient
import app.sync.ConsoleStatusChecker
import app.sync.SyncQueue
import app.util5.CourseService
import app.graphql.ClientHeadersInterceptor
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import okhttp3.OkHttpClient
import com.cynenix.android.app.DeepLinkResolver
import com.cynenix.auth.AuthRetrofitClient
import com.cynenix.auth.EmailExistsChecker
import com.cynenix.base.util.LocalDateAdapter
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import flow.FlowController
import java.net.InetSocketAddress
import app.workout4.BillingApi
import app.workout4.BillingRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import navigation2.NavigationHelper
import remote.RemoteInfo
import remote.RemoteType
import remote.client.BleScanMonitor
import remote.client.RemoteClientBleManager
import session.SessionPayloadStore
import sound.SoundPlayer
import workout.prefs.WorkoutTypePrefs

/**
 * Builds the instance of one binding of the application component. The ids are the ones that
 * AppComponent hands to ProviderFactory, and the types are those that the component's users
 * (IndexedProvider, ServiceProvider) read from each provider field; each takes its dependencies
 * from the fields that hold their types, through AppModule's provide methods where it has one.
 * The ids whose type no user reads hold the dependencies that several bindings share: 0 the
 * application's coroutine scope, 1 the GraphQL client (on the environment's primary address), 2
 * the stored profile, 3 the console messages' JSON adapter, 7 the console subscription's state, 10
 * the analytics client (on the environment's write key), and 22 to 24 what App injects
 * (AppAnalytics, TimingService, AppInitializer). A binding whose type no file of the build shows
 * is not built: asking for it fails with its id.
 */
internal class ComponentBinding(private val component: AppComponent, private val id: Int) : Provider<Any> {
    /**
     * Every binding that takes a context gets the application-level one, so long-lived objects
     * keep no screen alive.
     */
    private val context: Context get() = component.companionFactory.applicationContext

    /**
     * The cast is unchecked and T is inferred from the parameter it fills. Pointing a parameter at
     * the wrong provider therefore still compiles, and it fails with ClassCastException only when
     * the value is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.of(): T = get() as T

    /**
     * Re-reads providerO on each access, so it does not hold its own copy of the scope.
     */
    private val scope: CoroutineScope get() = component.providerO.of()
    private val apollo: ApolloClient get() = component.providerQ0.of()
    /**
     * Read on every access, so each binding sees the environment as it stands when that binding is
     * built.
     */
    private val environment get() = component.providerR.of<EnvironmentProvider>().environment

    /**
     * Inside this block, bare names such as providerR or reporter resolve against the component.
     */
    override fun get(): Any = with(component) {
        when (id) {
            // The SupervisorJob keeps one failing child coroutine from cancelling the scope or its
            // siblings, and work runs on the Default dispatcher unless a launch says otherwise.
            0 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
            // The client identification headers, and an API key sent under the gateway's name.
            1 -> ApolloClient.Builder().serverUrl(environment.primaryUrl).okHttpClient(
                OkHttpClient.Builder().addInterceptor(ClientHeadersInterceptor(0)).addInterceptor(ClientHeadersInterceptor(1)).build()
            ).build()
            // Moshi consults adapters in the order they were added, so LocalDateAdapter handles
            // dates before the reflective Kotlin factory sees the remaining classes.
            2 -> ProfileStorage(context, Moshi.Builder().add(LocalDateAdapter).add(KotlinJsonAdapterFactory()).build())
            // The !! turns a null adapter into a NullPointerException the first time binding 3 is
            // requested.
            3 -> RemoteSerializerProvider(-1).invoke()!!
            4 -> EnvironmentProvider(providerQ.of())
            5 -> EnvironmentStorage(context)
            6 -> AnalyticsTracker(scope)
            // Builds a fresh ConsoleSubscriptionService on the shared GraphQL client each time
            // this binding is built.
            7 -> ProfileStateHolder(ConsoleSubscriptionService(apollo), providerWUpper.of(), providerKUpper.of(), providerG0.of(), providerM0.of(), scope)
            8 -> WorkoutTypePrefs(context)
            9 -> BluetoothStateManager(context, scope)
            10 -> AppModule.provideAnalytics(context, providerR.of())
            11 -> PermissionChecker(context)
            12 -> EventDispatcher()
            13 -> UserProfileRepository(providerIUpper.of(), providerP.of())
            14 -> UserRepository(apollo, providerR.of(), providerH.of())
            16 -> AuthSession(providerCUpper.of(), providerDUpper.of(), providerY.of(), providerR.of())
            // The sign-in tenant's one application for each of the three platforms.
            17 -> AuthConfig(environment.authClientId, environment.authDomain, "openid profile email offline_access").let {
                // The offline_access scope asks the OpenID Connect server for a refresh token, so
                // a session can renew without signing in again. The same config object fills all
                // three platform slots.
                Auth0Manager(context, providerY.of(), it, it, it, providerT.of())
            }
            21 -> NavigationManager()
            22 -> AppModule.provideAnalyticsHub(scope, providerW.of(), providerT.of(), providerL.of(), providerP0.of(), providerKUpper.of(), providerG0.of())
            // reporter is a member of the component, reached through the with block.
            23 -> AppModule.provideHbManager(reporter)
            24 -> AppInitializer(context, providerY.of(), providerZUpper.of())
            // Arguments are matched to the constructor only by position, and each of() takes its
            // type from its slot. Reordering these providers changes which provider fills which
            // parameter and may still compile.
            25 -> ConsoleService(
                context, scope, providerWUpper.of(), providerCUpper.of(), providerH0.of(), providerI0.of(), providerJ0.of(), providerL0.of(),
                providerT.of(), providerDUpper.of(), providerEUpper.of(), providerKUpper.of(), providerM0.of(), providerG0.of(), providerLUpper.of(),
            )
            // The channel map keys the connection manager's BLE and network channels by
            // RemoteType, and the manager itself is passed alongside them.
            26 -> RemoteClient(
                context, scope, RemoteInfo(),
                RemoteChannels(RemoteType.BLE to remoteConnectionManager.bleChannel, RemoteType.NETWORK to remoteConnectionManager.networkChannel),
                remoteConnectionManager,
            )
            // Both transport managers receive the same scope and the same providerS value as the
            // connection manager around them.
            35 -> RemoteConnectionManager(
                providerU.of(),
                RemoteClientBleManager(context, providerV.of(), providerX.of(), scope, providerG0.of(), BleScanMonitor(), providerS.of()),
                RemoteClientNetworkManager(context, scope, BooleanStateHolder(), providerS.of()),
                scope,
            )
            37 -> AccountSessionManager(
                providerCUpper.of(), providerXUpper.of(), providerKUpper.of(), providerZUpper.of(), providerA0.of(),
                providerE0.of(), providerT.of(), providerB0.of(), providerL.of(), providerG0.of(),
            )
            38 -> WorkoutService(apollo, providerH.of(), providerKUpper.of())
            39 -> FederationSessionService(apollo, providerYUpper.of(), providerEUpper.of(), providerH.of())
            40 -> SessionPayloadStore(context)
            41 -> AppPreferences(context)
            // ServiceProvider names it AggregateAdapter, a name that stands nowhere; the view model that it hands it to
            // (HdmiSettingsViewModel) takes a StorageResetter, as AccountSessionManager does.
            42 -> StorageResetter(providerB0.of(), providerC0.of(), providerD0.of(), providerU.of())
            43 -> DevToolsPrefs(context)
            44 -> RatingPromptStorage(context)
            45 -> PreferenceStore(context)
            // The trailing callback is an empty lambda, so nothing runs when the flags client
            // invokes it.
            46 -> FeatureFlags(environment.growthBookKey, environment.growthBookHost) {}
            48 -> InviteSheetHost()
            49 -> PunchTutorialPrefs(context)
            // Each build creates its own HrmStorage on the application context.
            50 -> HrmManager(context, scope, providerV.of(), providerX.of(), HrmStorage(context))
            52 -> ConsoleStatusChecker(providerJ0.of(), providerWUpper.of(), providerKUpper.of())
            // ServiceProvider names it PunchToStartController, a name that stands nowhere; the view models that it hands it to
            // (LanveLinViewModel, HomeViewModel) take the console subscription's state, binding 7.
            53 -> providerLUpper.of<ProfileStateHolder>()
            56 -> DeepLinkResolver()
            57 -> LedModeController(scope, providerWUpper.of())
            58 -> ExploreSource(providerKUpper.of())
            59 -> NavigationHandler()
            // The drill's mark at the start: no time, no value.
            60 -> DrillEventMarker(0, 0)
            61 -> AudioSettingsPrefs(context)
            62 -> FeatureNavigator(providerG0.of())
            // The last two arguments are new flows that start at null, so each built controller
            // begins with its own empty state.
            63 -> MainScreenController(providerZ0.of(), providerWUpper.of(), providerT0.of(), providerG0.of(), MutableStateFlow(null), MutableStateFlow(null))
            64 -> RemoteClientMonitor(scope, providerWUpper.of())
            // The last-station store is created here, so the player always reads it from the
            // application context.
            65 -> FeedRadioPlayer(context, scope, LastStationStore(context), providerY.of(), providerH.of())
            67 -> RemoteNavigator()
            68 -> FlowController()
            69 -> PlayerController(context, providerEUpper.of(), providerH0.of())
            // Relies on the application context being the Application instance itself, since any
            // other Context fails this cast.
            70 -> AppComponents(context as Application)
            71 -> SoundPlayer(context)
            72 -> Notifier(context, providerY.of())
            73 -> GoogleFitService(context, providerEUpper.of(), providerY.of(), providerKUpper.of())
            // The membership upgrade's function on the environment's web address (the Netlify function path that
            // the client names), made on the first upgrade: nothing here serves it, so an upgrade fails unpaid.
            74 -> RetrofitSubscriptionService(object : SubscriptionRetrofitClient {
                // The lazy delegate is synchronized by default, so concurrent first calls still
                // build one service, and environment.webUrl is read only then.
                val api by lazy {
                    // Retrofit rejects a base URL whose path does not end in a slash, so such an
                    // address fails on the first upgrade and not at startup.
                    Retrofit.Builder().baseUrl(environment.webUrl).addConverterFactory(MoshiConverterFactory.create()).build()
                        .create(SubscriptionRetrofitClient::class.java)
                }
                // Forwards the headers and the request unchanged to the generated service.
                override suspend fun upgradeMembership(headers: Map<String?, String?>?, request: SubscriptionRetrofitClient.Request) =
                    api.upgradeMembership(headers, request)
            }, providerEUpper.of())
            // The pro workouts' list and routine files (BillingApi names only their paths) on the environment's web address
            // (a guess, as for binding 74), made on the first load.
            92 -> BillingRepository(object : BillingApi {
                val api by lazy {
                    Retrofit.Builder().baseUrl(environment.webUrl).addConverterFactory(MoshiConverterFactory.create()).build()
                        .create(BillingApi::class.java)
                }
                // Both calls share the one lazily built service.
                override suspend fun getWorkouts() = api.getWorkouts()
                override suspend fun getFile(fileName: String) = api.getFile(fileName)
            })
            // when matches ids by value, so 92 sitting above changes nothing. An id with no case
            // of its own, such as 15 or 18, reaches the else branch and throws.
            76 -> ChallengeFetcher(apollo, providerR.of())
            77 -> NavigationHelper(providerDUpper.of())
            78 -> CourseService(apollo, providerU.of())
            79 -> SessionNavigator(providerP0.of(), providerM0.of())
            // The account check of the e-mail login: the app's REST API on the environment's secondary address, made
            // on the first check (an unset address fails that check, which the checker reports).
            80 -> EmailExistsChecker(object : AuthRetrofitClient {
                // The secondary address is read when the first check runs, not when the checker is
                // built.
                val api by lazy {
                    Retrofit.Builder().baseUrl(environment.secondaryUrl).addConverterFactory(MoshiConverterFactory.create()).build()
                        .create(AuthRetrofitClient::class.java)
                }
                override suspend fun emailExists(body: AuthRetrofitClient.Request) = api.emailExists(body)
            })
            83 -> OnboardingTutorialRepository(context)
            // The home's layout on the environment's secondary address, beside the remote settings (a guess, as for those),
            // made on the first load.
            84 -> HomeInfoRepository(object : HomeInfoRepository.Api {
                // Built once on the first fetch, and the following fetches reuse the same service.
                val api by lazy {
                    Retrofit.Builder().baseUrl(environment.secondaryUrl).addConverterFactory(MoshiConverterFactory.create()).build()
                        .create(HomeInfoRepository.Api::class.java)
                }
                override suspend fun fetchHome() = api.fetchHome()
            })
            87 -> RecommendationService(apollo)
            // ServiceProvider names it home.ConsoleConnectionController, a name that stands nowhere; HomeViewModel takes it as
            // its Bluetooth handler, app/console4/ConnectionController.
            88 -> ConnectionController(providerV.of(), providerX.of(), providerWUpper.of(), providerL.of(), providerM0.of())
            // ServiceProvider names it ConsoleConnectivity, a name that stands nowhere; LiveSettingsViewModel takes it as
            // a TrackerDisconnectCounter, whose one implementation is SyncQueue.
            90 -> SyncQueue(providerL.of(), providerWUpper.of(), scope)
            91 -> PathService(apollo, providerR.of())
            94 -> ProgramService(apollo, providerY.of())
            // The remote settings' REST API on the environment's secondary address, made on the first fetch (an unset
            // address fails that fetch, which the repository reports).
            95 -> RemoteCfgRepository(object : RemoteCfgApi {
                // The service is created from the environment at its first use, like the other
                // REST clients here.
                val api by lazy {
                    Retrofit.Builder().baseUrl(environment.secondaryUrl).addConverterFactory(MoshiConverterFactory.create()).build()
                        .create(RemoteCfgApi::class.java)
                }
                override suspend fun fetchRemoteCfg() = api.fetchRemoteCfg()
            }, LazyServices(context))
            98 -> SurveyHolder()
            99 -> SurveyService(apollo)
            // InetSocketAddress(0) is the wildcard address with port 0, so the system picks a free
            // port when the server binds. The one BluetoothServer serves both as the BLE server
            // and as the registry's BLE channel, and the network server likewise fills both roles.
            100 -> NetworkServer(InetSocketAddress(0), providerS.of()).let { network ->
                BluetoothServer().let { RemoteServerImpl(context, scope, it, ChannelRegistry(RemoteType.BLE to it, RemoteType.NETWORK to network), network, RemoteSettings()) }
            }
            104 -> ConsoleRepository(providerP0.of())
            105 -> ResourceIdTable(context, providerM0.of(), providerG0.of())
            // Returns the ParamChecks object itself, so every request gets the same instance.
            106 -> ParamChecks
            // Each built manager gets its own TrackerFactory on the shared scope and its own
            // BleDiscoveryTracker.
            107 -> TrackerManager(
                context, scope, TrackerFactory(context, scope), BleDiscoveryTracker(), providerV.of(), providerX.of(), providerY.of(), providerKUpper.of(),
            )
            else -> throw IllegalStateException("binding $id of the application component is not in the build")
        }
    }

    /**
     * Asks providerVUpper on every access, and binding 26 reads it three times.
     */
    private val remoteConnectionManager: RemoteConnectionManager get() = component.providerVUpper.of()
}
