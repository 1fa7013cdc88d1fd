/*
 * Draws one of three screens chosen by screenState and wires their buttons straight to the game's
 * actions. During play, a coroutine keyed on playingState calls tickTimer about every 100 ms; when
 * playing turns false the effect is cancelled and relaunched under the new key, whose loop never
 * runs, so the clock stops until playing turns true again. The big countdown text comes from the
 * selected step, and the pause button becomes resume while paused.
 */
package app.events.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strikes.ScreenState
import app.strikes.TrackerStep
import com.cynenix.android.R
import kotlinx.coroutines.delay

/**
 * The tracker game (/trackerGame), written plain: the first commit's screen (GameScreenContent.kt's GameStateScreen
 * on app/strikes/TrackerScreens.kt, both out) reads another contract (TrackerGameContract). The intro starts the game
 * (resetGame: the countdown, then play); while playing the screen ticks the timer every 100 ms, shows the strikes
 * counted and pauses or resumes (onPause, onSwitchGame); the results offer the first workout or another try.
 */
@Composable
fun TrackerGameScreen(state: TrackerGame) {
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // Collected inside the column, so a change of screen recomposes the whole column's
        // content.
        when (state.screenState.collectAsState().value) {
            ScreenState.INTRO -> {
                Text(stringResource(R.string.title_test_your_strike_trackers), fontSize = 24.sp)
                Text(stringResource(R.string.tracker_game_strike_test_goal))
                Spacer(Modifier.height(24.dp))
                Button(onClick = state::resetGame, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_start)) }
            }
            ScreenState.GAME -> {
                val playing = state.playingState.collectAsState().value
                // Keying on playing restarts the effect on each change, and leaving the GAME
                // branch cancels it as well.
                LaunchedEffect(playing) {
                    // playing is the captured key, not read again, so the loop ends only by
                    // cancellation.
                    while (playing) {
                        // Delay comes first, so the first tick lands 100 ms after play starts, and
                        // time spent inside tickTimer lengthens each interval.
                        delay(100)
                        state.tickTimer()
                    }
                }
                val step = state.selectedStep.collectAsState().value
                // Steps before GO count down by ordinal: ordinal 0 shows 3, 1 shows 2, 2 shows 1.
                Text(if (step == TrackerStep.GO) stringResource(R.string.tracker_game_go) else (3 - step.ordinal).toString(), fontSize = 48.sp)
                Text(state.timeText.collectAsState().value)
                Text(stringResource(R.string.label_strikes) + ": " + state.counter.collectAsState().value)
                Spacer(Modifier.height(24.dp))
                // The button swaps on pausedState alone, whatever playingState holds.
                if (state.pausedState.collectAsState().value) {
                    Button(onClick = state::onSwitchGame, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_resume)) }
                } else {
                    Button(onClick = state::onPause, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_pause)) }
                }
            }
            ScreenState.DONE -> {
                Text(stringResource(R.string.label_strike_goal_reached), fontSize = 24.sp)
                Text(state.timeText.collectAsState().value)
                Spacer(Modifier.height(24.dp))
                Button(onClick = state::openBrideLix, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_choose_your_first_workout)) }
                // Another try goes through resetGame, the same action as the intro's Start.
                TextButton(onClick = state::resetGame) { Text(stringResource(R.string.label_beat_your_best)) }
            }
        }
    }
}
