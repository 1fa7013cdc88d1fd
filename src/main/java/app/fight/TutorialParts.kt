/*
 * Chooses the fight setup toolbar button's icon from the view model's toolbar icon flow, so the
 * icon changes whenever the flow emits.
 */
package app.fight

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.cynenix.android.R
import icons.ToolbarIcon

/**
 * The fight setup's toolbar button content (TutorialScreens.kt's close button): the view model's toolbar icon, the exit
 * cross on the steps whose primary action completes the setup, else the back arrow.
 */
@Composable
fun CloseButtonContent(viewModel: FightViewModel) {
    // collectAsState recomposes this whenever toolbarIcon emits, and only EXIT gives the close
    // cross with the exit description.
    if (viewModel.toolbarIcon.collectAsState().value == ToolbarIcon.EXIT) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.live_fight_setup_exit))
    } else {
        // Every other icon value shows the back arrow with the back description.
        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.live_fight_setup_back))
    }
}
