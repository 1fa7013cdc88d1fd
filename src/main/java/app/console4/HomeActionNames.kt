/*
 * Exposes the home view model's and its services' members under the names the console action
 * handler calls. Each extension is a one-line pass-through, so all behaviour lives in the member
 * it forwards to.
 */
package app.console4

import app.console3.DefaultConsoleService
import app.sync.ConsoleStatusChecker
import com.cynenix.android.app.DeepLinkResolver

/*
 * The names under which app/console4/ConsoleActionHandler.kt reads the home's view model and its services, joined to
 * the members that hold them (one thing under two names).
 */

/** The view model's navigator: its navigation helper's. */
val HomeViewModel.navigator get() = navigationHelper.navigator

/** A refresh of the feed, with or without the loading state: the view model's setLoading. */
fun HomeViewModel.refresh(showLoading: Boolean) = setLoading(showLoading)

/** The user's profile, as the feedback report reads it: the repository's profile state. */
val app.profile5.UserProfileRepository.currentUser get() = profileState

/** What the feedback report adds of the console: its info, which the console service's messages fill. */
val HomeViewModel.configProvider get() = consoleService as DefaultConsoleService
/**
 * configProvider casts the view model's console service to DefaultConsoleService, an alias of
 * ConsoleService, so the cast fails only if that field holds another type; config then reads its
 * info state.
 */
val DefaultConsoleService.config get() = consoleInfoState

/** Whether the feedback report includes the console's info: once a console was connected on this device. */
fun ConsoleStatusChecker.deviceInfo() = wasConsoleConnected()

/** The resolver under the handler's names: whether a link is the app's own, and the route it opens. */
fun DeepLinkResolver.canHandle(route: String) = isDeepLinkSupported(route)
/**
 * canHandle and resolve forward the same route string unchanged, so a caller can test a link
 * before resolving it.
 */
fun DeepLinkResolver.resolve(route: String) = resolveRoute(route)
