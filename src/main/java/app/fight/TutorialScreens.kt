/*
 * Renders the fight tutorial in Compose as a full-screen background image, with the screen for the
 * view model's current tutorial state stacked on top, plus a close button and back handling. While
 * composed, the screen also forwards the view model's command and tutorial-request streams to the
 * navigation manager.
 */
package app.fight

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import common.BackPressHandler
import intro.IntroState
import introscreen.IntroScreen
import navigation3.LiveNavigationManager
import androidx.compose.ui.res.painterResource
import punch.PunchTutorialScreen
import punch.PunchTutorialState
import ready.ReadyScreen
import ready.ReadyState
import resources.Drawables
import app.dimens.PunchComboConfig as DimensionSource

private val fadeAnimation = tween<Float>(durationMillis = 600)

@Composable
fun TutorialPreview() {
    Image(
        painter = painterResource(Drawables.tutorialBackground),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )
}

@Composable
fun TutorialContent(
    viewModel: FightViewModel,
    dimens: DimensionSource
) {
    // Recomposes on every uiState change, and states other than intro, punch tutorial and ready
    // draw nothing over the background.
    when (val state = viewModel.uiState.collectAsState().value) {
        is IntroState -> IntroScreen(state, dimens)
        is PunchTutorialState -> PunchTutorialScreen(state, dimens)
        is ReadyState -> ReadyScreen(state, dimens)
        else -> {}
    }
}

@Composable
fun TutorialScreen(
    viewModel: FightViewModel,
    dimens: DimensionSource,
    tutorialSource: LiveNavigationManager,
) {
    // Keyed on Unit, so each collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.commands.collect { command -> tutorialSource.onCommand(command) }
    }
    LaunchedEffect(Unit) {
        viewModel.tutorialRequests.collect { request -> tutorialSource.onTutorialRequest(request) }
    }
    // Children draw in order, so the background sits under the content and the close button stays
    // on top.
    Box {
        TutorialPreview()
        TutorialContent(
            viewModel = viewModel,
            dimens = dimens
        )
        // The back press and the close button both go to onPrimaryClick.
        BackPressHandler(false) { viewModel.onPrimaryClick() }
        IconButton(
            onClick = { viewModel.onPrimaryClick() },
            modifier = Modifier.padding(20.dp),
        ) {
            CloseButtonContent(viewModel)
        }
    }
}
