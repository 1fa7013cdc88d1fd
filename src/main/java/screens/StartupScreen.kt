/*
 * Shows the splash box and performs the single navigation away from it through a LaunchedEffect
 * keyed on the view model's readiness flag. The effect reruns whenever navigationReady changes but
 * acts only when it is true, so the initial false value does nothing. A pending deep link takes
 * priority over the default welcome route.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.splash.StartupViewModel
import navigation2.resolveDeepLink
import app.theme5.ThemeColors
import androidx.compose.ui.graphics.Color
import com.cynenix.android.R

/**
 * The splash screen of the start route: the app's name on the brand colour while StartupViewModel
 * checks the session and loads the remote settings. Once both are done (navigationReady) it leaves for
 * the first screen, as app/splash/SignupRedirect.java's first case does (SignupRedirect itself waits for
 * app/flow/MultiStateSuspendLambda): to the deep link that waits in the navigation manager, else to the
 * welcome screen.
 */
@Composable
fun StartupScreen(viewModel: StartupViewModel) {
    val navigationReady by viewModel.navigationReady.collectAsState()
    // Because the flag is the key, a recomposition that keeps the same value does not launch the
    // effect or navigate again.
    LaunchedEffect(navigationReady) {
        if (navigationReady) {
            // A deep link that came before the nav host was ready waits in pendingRoute.
            if (viewModel.navigationManager.pendingRoute != null) {
                resolveDeepLink(viewModel.deepLinkResolver, viewModel.navigationManager)
            } else {
                viewModel.navigationManager.navigate("/welcome")
            }
        }
    }
    // ThemeColors.blue is converted to ULong, the packed form that this Color constructor takes.
    Box(Modifier.fillMaxSize().background(Color(ThemeColors.blue.toULong())), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.app_name), color = Color.White, fontSize = 32.sp)
    }
}
