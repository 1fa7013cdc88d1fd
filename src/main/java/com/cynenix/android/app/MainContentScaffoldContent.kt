/*
 * Builds the main screen as a modal bottom sheet layout around a Scaffold whose content is a
 * NavHost that starts at /splash. The bottom bar shows only when the screen is not full screen, a
 * destination is known, and the current result item reports one; a null result item counts as no
 * bar. Once composed with a given controller, it marks the navigation manager's nav host as ready.
 */
package com.cynenix.android.app

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.filter.ResultItem
import app.navigation3.RouteLambda
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import navigation2.NavigationScreen

/**
 * The screen area of MainActivity: the nav host with the app's nav graph (RouteLambda kind 6,
 * starting on the splash screen), the bottom sheets that the graph's sheet destinations open, and
 * the bottom bar on the screens that have one. A screen that handles back itself gets the back
 * press, which leaves it through the navigation manager.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun MainContentScaffoldContent(
    isFullScreen: Boolean,
    handleBackPressed: Boolean,
    resultItem: ResultItem?,
    navController: NavHostController,
    currentRoute: NavDestination?,
    context: MainActivity,
    bottomSheetNavigator: BottomSheetNavigator,
) {
    // This handler takes back presses only while handleBackPressed is true; otherwise other back
    // handlers or the system get them.
    BackHandler(enabled = handleBackPressed) { context.navigationManager.navigateBack() }
    ModalBottomSheetLayout(bottomSheetNavigator) {
        Scaffold(
            bottomBar = {
                if (!isFullScreen && currentRoute != null && resultItem?.hasBottomBar() == true) {
                    // Receives the activity's status checker and the analytics feature manager
                    // along with the controller and the current destination.
                    NavigationScreen(navController, currentRoute, context.gen2Util, context.appAnalytics.featureManager)
                }
            },
        ) { padding ->
            NavHost(navController, startDestination = "/splash", modifier = Modifier.padding(padding)) {
                // RouteLambda kind 6 registers the graph's destinations in the NavHost builder, so
                // /splash must be among them for the NavHost to start.
                RouteLambda(6).invoke(this)
            }
        }
    }
    // From here on deep links navigate at once; the one that came before waits in pendingRoute
    // until the start screens resolve it (resolveDeepLink).
    LaunchedEffect(navController) { context.navigationManager.isNavHostReady = true }
}
