/*
 * Hosts the app's Compose UI in one activity and ties its lifecycle to injected services.
 * ScreenContent wraps the navigation host in a bottom-sheet scaffold, hands the nav controller and
 * sheet callbacks to the navigation manager, and uses the screen entry looked up for the current
 * route to drive window style, analytics tracking, popups and floating views. onCreate and
 * onNewIntent send incoming links either to in-app navigation, which waits until the navigation
 * host is ready, or to an external URL opener. Lifecycle callbacks report foreground state to the
 * console and app state but skip configuration changes, and onDestroy clears what ScreenContent
 * handed out.
 */
@file:OptIn(ExperimentalMaterialNavigationApi::class)

package com.cynenix.android.app

import app.analytics.AppAnalytics
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import com.google.accompanist.navigation.material.BottomSheetNavigator
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import events.post
import googlefit.signInOptions
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import appstate.AppState
import appstate.Settings
import com.cynenix.remote.common.message.system.AppStateRemoteRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import console.ConsoleService
import dagger.hilt.android.AndroidEntryPoint
import device.Gen2
import downloads.DownloadsDestination
import app.events.DeeplinkAppEvent
import app.events.DeeplinkEvent
import events.EventBus
import googlefit.GoogleFitIntegrationService
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.ErrorReporter
import app.filter.NavigationManager
import app.filter.ResultItem
import overlay.FloatingViewManager
import popup.PopupBleManager
import app.remote3.RemoteClient
import screens.ScreenRegistry
import screens.trackScreenNavigation
import app.theme5.ThemeColors
import theme.ThemeSpacing
import util.IntentUtil
import util.SystemUtil
import util.toAndroidColor
import videocache.DownloadService

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    @Inject lateinit var floatingViewManager: FloatingViewManager

    // Services
    @Inject lateinit var consoleService: ConsoleService
    @Inject lateinit var appAnalytics: AppAnalytics
    @Inject lateinit var appSettings: Settings
    @Inject lateinit var gen2Util: Gen2
    @Inject lateinit var appState: AppState
    @Inject lateinit var navigationManager: NavigationManager
    @Inject lateinit var videoCacheService: DownloadService
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var remoteClient: RemoteClient
    @Inject lateinit var deepLinkResolver: DeepLinkResolver
    @Inject lateinit var googleFitIntegrationService: GoogleFitIntegrationService

    /**
     * Main-looper handler used to run a screen's onShown callback after the current composition,
     * not during it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        // Lives in the companion so it survives recreation of the activity: onStop writes it and
        // the next instance's onStart reads it. On rotation, onStop stores true and skips sending
        // false, then the new onStart sees true and skips sending true, so the console sees no
        // background/foreground flicker.
        var changingConfigurations = false
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ScreenContent() {
        val modalSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        // Remembered so the same navigator, and thus the same modal sheet state, is reused across
        // recompositions; the nav controller below is built on it.
        val bottomSheetNavigator = remember {
            BottomSheetNavigator(modalSheetState)
        }

        val navController = rememberNavController(bottomSheetNavigator)
        val coroutineScope = rememberCoroutineScope()
        // The navigation manager's answer in confirmStateChange decides whether a drag or swipe of
        // the persistent sheet is accepted.
        val scaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(
                initialValue = BottomSheetValue.Collapsed,
                confirmStateChange = { sheetValue -> navigationManager.onBottomSheetValueChange(sheetValue) }
            )
        )
        val bottomSheetContent = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
        // Sets the content before starting expansion, so the sheet already has something to show
        // while it animates open.
        val expandBottomSheetAction: (@Composable () -> Unit) -> Unit = { content ->
            bottomSheetContent.value = content
            coroutineScope.launch {
                scaffoldState.bottomSheetState.expand()
            }
        }
        // Clears the content only after collapse() returns, so the content stays visible during
        // the closing animation instead of disappearing first.
        val collapseBottomSheetAction: () -> Unit = {
            coroutineScope.launch {
                scaffoldState.bottomSheetState.collapse()
                bottomSheetContent.value = null
            }
        }
        // Reassigned on every recomposition so the navigation manager always holds this
        // composition's controller and actions; onDestroy sets them back to null.
        navigationManager.navController = navController
        navigationManager.expandBottomSheetAction = expandBottomSheetAction
        navigationManager.collapseBottomSheetAction = collapseBottomSheetAction
        // Observe the current route
        val backStackEntryState = navController.currentBackStackEntryFlow.collectAsState(initial = null)
        val currentBackStackEntry = backStackEntryState.value
        val currentRoute = currentBackStackEntry?.destination
        val resultItem = ScreenRegistry.fromRoute(currentRoute?.route)
        val isFullScreen = resultItem?.isFullScreen() == true
        val handleBackPressed = resultItem?.handlesBackPress() == true
        if (resultItem != null) { applyWindowStyle(resultItem) }

        BottomSheetScaffold(
            sheetContent = {
                BottomSheetHost(
                    content = bottomSheetContent.value,
                    isFullScreen = isFullScreen
                )
            },
            scaffoldState = scaffoldState,
            sheetShape = RoundedCornerShape(topStart = ThemeSpacing.cornerRadius, topEnd = 0.dp),
            sheetPeekHeight = 0.dp,
            backgroundColor = Color(ThemeColors.transparent.toULong()),
            content = {
                MainContentScaffoldContent(
                    isFullScreen = isFullScreen,
                    handleBackPressed = handleBackPressed,
                    resultItem = resultItem,
                    navController = navController,
                    currentRoute = currentRoute,
                    context = this,
                    bottomSheetNavigator = bottomSheetNavigator
                )
            }
        )

        val arguments = backStackEntryState.value?.arguments

        // Call the tracking function
        trackScreenNavigation(resultItem, arguments, appAnalytics)

        PopupBleManager(eventBus, resultItem)

        floatingViewManager.Content(resultItem)
    }

    @Composable
    fun applyWindowStyle(resultItem: ResultItem) {
        val drawableRes = resultItem.background().drawableRes
        // A background drawable resource takes precedence; the entry's colour is used only when no
        // drawable is set.
        if (drawableRes != null) {
            window.setBackgroundDrawableResource(drawableRes)
        } else {
            window.decorView.setBackgroundColor(resultItem.background().color().toAndroidColor())
        }
        // The flag is added or cleared every time, so leaving a keep-screen-on screen switches it
        // off again.
        if (resultItem.keepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        val systemUiController = rememberSystemUiController()
        val statusBar = resultItem.statusBar()
        systemUiController.setStatusBarColor(
            color = statusBar.color(),
            darkIcons = statusBar.darkIcons()
        )

        // Keyed on the activity and the screen entry, so one Runnable is kept per screen; it is
        // still posted on every pass through this function, so onShown can run more than once for
        // the same screen.
        val shownRunnable = remember(this, resultItem) {
            Runnable { resultItem.onShown(this) }
        }
        mainHandler.post(shownRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectMembers()
        super.onCreate(savedInstanceState)
        val uriString = intent.dataString
        if (uriString != null) {
            val deeplinkEvent = DeeplinkEvent(uri = uriString)
            eventBus.post(DeeplinkAppEvent(deeplinkEvent))
        }
        if (uriString != null && !uriString.startsWith("fc://open", ignoreCase = false)) {
            if (deepLinkResolver.isDeepLinkSupported(uriString)) {
                handleDeepLink(uriString)
            } else {
                IntentUtil.openUrl(context = application, url = uriString.toString())
                finish()
            }
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            ScreenContent()
        }

        // The service is started only when the Gen2 check is false. If the plain start throws
        // IllegalStateException, a foreground start is tried. Any failure of that is reported and
        // swallowed, so onCreate still completes.
        if (!gen2Util.isGen2()) {
            try {
                videoCacheService.startServiceIfNecessary()
            } catch (_: IllegalStateException) {
                try {
                    videoCacheService.startServiceForeground()
                } catch (exception: Exception) {
                    ErrorReporter.report(exception)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see this one, not the launch intent.
        setIntent(intent)
        if (intent.action == "com.cynenix.base.app.ACTION_DOWNLOADS_OPEN") {
            navigationManager.navigate(DownloadsDestination.route, null)
        } else {
            // A null or empty data string is ignored inside handleDeepLink.
            handleDeepLink(intent.dataString)
        }
    }

    override fun onResume() {
        super.onResume()
        appState.isBackgrounded.value = false

        // When the console is already connected, no new remote connection is made; outside Gen2
        // nothing is connected here.
        if (gen2Util.isGen2()) {
            if (consoleService.isConnected.value) {
                return
            }
            remoteClient.connect()
        }
    }

    override fun onStart() {
        super.onStart()

        val resultItem = ScreenRegistry.fromRoute(navigationManager.currentRoute())
        if (resultItem != null) {
            // System UI setup is redone on each start, but only for screens whose entry requires
            // it.
            if (resultItem.requiresSystemUiSetup()) {
                SystemUtil.setUpSystemUi(this)
            }
        }

        val context = googleFitIntegrationService.context
        val account = GoogleSignIn.getLastSignedInAccount(context)
        // A silent sign-in is attempted only for an account that exists and has expired; both the
        // success and the failure result are handed back to the integration service.
        if (account != null && account.isExpired) {
            val signInClient = GoogleSignIn.getClient(context, GoogleFitIntegrationService.signInOptions)
            val signInTask = signInClient.silentSignIn()

            signInTask
                .addOnSuccessListener { signedInAccount ->
                    googleFitIntegrationService.onSilentSignInSuccess(signedInAccount)
                }
                .addOnFailureListener { exception ->
                    googleFitIntegrationService.onSilentSignInFailure(exception)
                }
        }

        if (MainActivity.changingConfigurations.not()) consoleService.send(AppStateRemoteRequest(true))
    }

    override fun onPause() {
        super.onPause()
        // Not marked as backgrounded during a configuration change; onResume resets the flag to
        // false.
        if (isChangingConfigurations.not()) appState.isBackgrounded.value = true
    }

    override fun onStop() {
        super.onStop()
        MainActivity.changingConfigurations = isChangingConfigurations
        if (MainActivity.changingConfigurations.not()) consoleService.send(AppStateRemoteRequest(false))
    }

    /**
     * Always posts the deep-link event, then navigates only when the host is ready and the
     * resolver maps the link to a route; a null route leaves navigation unchanged.
     */
    fun handleDeepLink(uriString: String?) {
        if (uriString == null || uriString.isEmpty()) {
            return
        }
        val deeplinkEvent = DeeplinkEvent(uri = uriString)
        eventBus.post(DeeplinkAppEvent(deeplinkEvent))
        // Keep the link until the navigation host is ready to handle it
        if (navigationManager.isNavHostReady.not()) {
            // Only one pending link is kept: a second link arriving before the host is ready
            // replaces the first.
            navigationManager.pendingDeepLink = uriString
            return
        }
        val route = deepLinkResolver.resolveRoute(uriString)
        if (route != null) {
            navigationManager.navigate(route)
        }
    }

    override fun onBackPressed() {
        // The navigation manager handles back first; the system default, which can close the
        // activity, runs only when it reports nothing to go back to.
        if (navigationManager.canNavigateBack.value) {
            navigationManager.navigateBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the controller and sheet callbacks created by this activity's composition. Marking
        // the host not ready makes handleDeepLink queue links until a new host reports ready.
        val navManager = navigationManager
        navManager.navController = null
        navManager.expandBottomSheetAction = null
        navManager.collapseBottomSheetAction = null
        navManager.isNavHostReady = false
    }
}
