/*
 * Builds the main screen's Compose scaffold from values fixed at construction. The login and
 * full-screen flags decide which extra modifiers apply, the bottom bar receives settings,
 * navigator, tracker and activity, and the body shows ScreenContent over a transparent background.
 */
package app.injection2

import app.bottomsheet.l_2
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dispatch.c_2
import app.dispatch.p1_2
import app.dispatch.x0
import com.cynenix.android.app.MainActivity
import j8.v_2
import j8.z_2
import app.filter.ResultItem
import o1.a_2
import app.theme5.ThemeColors

class MainScaffoldContent(
    private val isLoggedIn: Boolean,
    private val isFullScreen: Boolean,
    private val settings: ResultItem,
    private val navigator: z_2,
    private val tracker: v_2,
    private val activity: MainActivity,
    private val viewState: l_2,
) {
    @Composable
    operator fun invoke(x: x0) {
        // The chain starts from c_2.f; a_2.a with p1_2(1) is added only when logged out, and c_2.h
        // only when not full screen.
        Scaffold(
            modifier = c_2.f(Modifier)
                .then(if (isLoggedIn) Modifier else a_2.a(Modifier, p1_2(1)))
                .then(if (!isFullScreen) c_2.h(Modifier) else Modifier),
            bottomBar = { BottomBar(settings, navigator, tracker, activity) },
            backgroundColor = ThemeColors.transparent,
        ) {
            ScreenContent(viewState, activity, navigator)
        }
    }
}
