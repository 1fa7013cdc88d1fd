/*
 * Fills MainActivity's injected fields by hand from the application component, and adds a send
 * shortcut on ConsoleService. Most fields come from the component's provider fields, cast to the
 * field types. App state and settings come from process-wide lazy values. The video cache and
 * floating view manager are built new on every call.
 */
package com.cynenix.android.app

import app.analytics.AppAnalytics
import app.console3.ConsoleService
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.googlefit.GoogleFitService
import app.injection2.AppComponent
import app.injection2.BaseApplication
import app.invite.ui.InviteSheetHost
import app.remote3.RemoteClient
import app.sync.ConsoleStatusChecker
import appstate.AppState
import appstate.Settings
import overlay.FloatingViewManager
import remote.message.BaseRequestMessage
import videocache.DownloadService

/** The app-wide state and settings, one each for the process (the component holds no binding of them). */
private val appState by lazy { AppState() }
/**
 * Lazy creation means the first activity builds these objects, and later activity instances share
 * the same objects.
 */
private val appSettings by lazy { Settings() }

/**
 * What Hilt's generated activity base does at the start of onCreate (Hilt's code generation is not
 * run): hands MainActivity its @Inject members, the services from the application component's
 * bindings (the provider fields that ServiceProvider reads for the same types).
 */
internal fun MainActivity.injectMembers() {
    // A cast throws ClassCastException if the application is not a BaseApplication or a provider
    // yields another type.
    val component = (application as BaseApplication).generatedComponent() as AppComponent
    navigationManager = component.providerDUpper.get() as NavigationManager
    eventBus = component.providerY.get() as EventDispatcher
    remoteClient = component.providerWUpper.get() as RemoteClient
    deepLinkResolver = component.providerS0.get() as DeepLinkResolver
    consoleService = component.providerP0.get() as ConsoleService
    gen2Util = component.providerM0.get() as ConsoleStatusChecker
    googleFitIntegrationService = component.providerJ1.get() as GoogleFitService
    appAnalytics = component.providerFUpper.get() as AppAnalytics
    // The file-level values are named in full because inside this extension a bare appState would
    // mean the activity's own field.
    appState = com.cynenix.android.app.appState
    appSettings = com.cynenix.android.app.appSettings
    // Unlike the provider-backed fields, these two objects are made new for each activity
    // instance.
    videoCacheService = DownloadService(applicationContext)
    floatingViewManager = FloatingViewManager(component.providerI0.get() as InviteSheetHost)
}

/** Sends a request to the console (ConsoleService.sendMessage). */
fun ConsoleService.send(request: BaseRequestMessage) = sendMessage(request)
