/*
 * Draws the tracker game screen as a full-size box with the theme's game background, a pause
 * button at the top end, and content chosen by the current screen state. GameStateScreen collects
 * state.screenState, so the content switches between the intro, game and results views whenever
 * that flow emits a new value. The pause button only calls state.onPause.
 */
package app.events.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.strikes.ScreenState
import app.strikes.ScreenStates
import app.strikes.TrackerScreens
import app.theme5.ThemeColors

@Composable
fun BoxScope.ProgressBackdrop(state: TrackerGameContract) {
    // The lambda defers the call, so onPause runs on each click and not while composing.
    val cb: () -> Unit = { state.onPause() }
    IconButton(
        onClick = cb,
        modifier = Modifier.align(Alignment.TopEnd),
        content = { Icon(Icons.Filled.Pause, contentDescription = null) }
    )
}

@Composable
fun GameStateScreen(state: TrackerGameContract) {
    val bk = ThemeColors.gameBackground
    val mod = Modifier
        .fillMaxSize()
        .then(Modifier.background(bk, RectangleShape))
    Box(
        modifier = mod,
        contentAlignment = Alignment.TopEnd
    ) {
        // The pause button is added before the state content, so that content is drawn over it
        // wherever the two overlap in the box.
        ProgressBackdrop(state)
        // collectAsState recomposes this block each time screenState emits, which swaps the shown
        // content.
        val bkd: ScreenState by state.screenState.collectAsState()
        when (bkd) {
            ScreenStates.Intro -> {
                TrackerScreens.IntroContent(state)
            }
            ScreenStates.Game -> {
                TrackerScreens.GameContent(state)
            }
            ScreenStates.Results -> {
                TrackerScreens.ResultsContent(state)
            }
        }
    }
}
