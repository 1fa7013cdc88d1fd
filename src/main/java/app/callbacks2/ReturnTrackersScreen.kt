/*
 * Draws the return-trackers step as a single full-screen text inside the caller's composition.
 */
package app.callbacks2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dimens.PunchComboConfig
import com.cynenix.android.R
import navigation3.LiveNavigationManager

/**
 * The return-trackers route's screen (its serial name is ReturnTrackersDestination), as
 * navigation3.FadeComposableContent calls it (with its composer). The first commit's WorkoutScreens.kt (out: its
 * sections, panels and effects stand nowhere) draws it; this is its plainest form: what the step asks.
 */
@Suppress("UNCHECKED_CAST")
fun WorkoutScreen(viewModel: HomeViewModel, dimensions: PunchComboConfig, navigation: LiveNavigationManager, composer: Composer, changed: Int) {
    // The content lambda is cast to a function of composer and changed flags and run with the ones
    // passed in, so the text joins the caller's composition instead of starting its own; it fills
    // the screen with 16dp padding.
    val content: @Composable () -> Unit = { Text(stringResource(R.string.live_return_trackers), Modifier.fillMaxSize().padding(16.dp)) }
    (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
}
