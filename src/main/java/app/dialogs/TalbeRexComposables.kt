/*
 * Builds the workout setup screen from a view model: Content reads the view model's state flows
 * and places a title bar, console banners, a scrollable body and a start button inside a
 * bottom-sheet scaffold, then adds form items and dialogs after it. BottomSheet keeps a Material
 * BottomSheetState matched to the sheet value the view model asks for, and it sends user drags
 * back to the view model, which approves or rejects them. Flows are read with collectAsState, so
 * each emission recomposes only the parts that read it.
 */
package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButton
import app.common.BackPressedHandler
import app.common.DisconnectedIndicator
import app.common.WorkoutHeader
import app.feedback.EmptyStateScreen
import app.feedback.WarningDialog
import app.overlays.InfoBanner
import app.overlays.formSectionItem
import app.sections.WorkoutSections
import app.settings.WorkoutSettings
import app.style.BottomBarBackgroundLight
import app.style.ScreenBackgroundDark
import app.style.ScreenBackgroundLight
import app.style.SheetCornerRadius
import app.style.SurfaceDark
import app.style.topBarBackground
import app.tutorial.DisplayTutorialContent
import com.cynenix.android.R
import kotlinx.coroutines.launch

@Composable
fun TitleBar(state: TalbeRexViewModel) {
    app.ui.components.topBar(
        stringResource(R.string.title_workout_setup),
        onNavigationClick = { state.onCloseClick() },
        backgroundColor = MaterialTheme.colors.topBarBackground
    )
}

@Composable
fun StartButton(state: TalbeRexViewModel) {
    // Collected as state so the button's enabled flag recomposes whenever the view model flow
    // emits a new value.
    val isStartEnabled = state.isStartEnabled.collectAsState()
    Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.Bottom) {
        // The light theme uses the light bottom-bar color and the dark theme uses the dark surface
        // color.
        val backgroundColor = if (MaterialTheme.colors.isLight) BottomBarBackgroundLight else SurfaceDark
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(16.dp)
        ) {
            PrimaryButton(
                stringResource(R.string.button_start),
                { state.onStartClick() },
                Modifier
                    .fillMaxWidth()
                    .align(androidx.compose.ui.Alignment.Center),
                isStartEnabled.value
            )
        }
    }
}

@Composable
fun Content(state: TalbeRexViewModel) {
    // Back presses on this screen go to the view model's onBackPressed handler.
    BackPressedHandler(handler = { state.onBackPressed() })

    // This one value picks two things: whether the sheet has any content (anything but
    // BotDifficulty.NONE) and which sheet TalbeRexSheet draws.
    val visibleSheet = state.sheetController.visibleSheet.collectAsState()
    // The sheet, the disconnected indicator and every form item below all use this one form view
    // model instance.
    val talbeRexFormViewModel = state.backgroundDispatcher.talbeRexFormViewModel

    BottomSheet(
        state,
        showSheet = visibleSheet.value != BotDifficulty.NONE,
        sheetContent = { TalbeRexSheet(talbeRexFormViewModel, state, visibleSheet.value) },
        content = {
            val backgroundColor = if (MaterialTheme.colors.isLight) ScreenBackgroundLight else ScreenBackgroundDark
            Column(modifier = Modifier.background(backgroundColor)) {
                val scrollState = rememberScrollState()
                TitleBar(state)

                // Connection banners only apply to console workouts
                val isConsoleDisconnected = if (state.isConsoleWorkout) {
                    // The flow is collected only for console workouts; for any other workout this
                    // banner is forced off.
                    state.isConsoleDisconnected.collectAsState().value
                } else {
                    false
                }
                if (isConsoleDisconnected) {
                    InfoBanner(
                        R.drawable.ic_console_disconnected,
                        R.string.label_not_connected_to_console,
                        onClick = { state.onConsoleDisconnectedClick() }
                    )
                }

                // The Wi-Fi banner follows the same console-only rule, and it can show together
                // with the disconnected banner, below it.
                val isConsoleOffline = if (state.isConsoleWorkout) {
                    state.isConsoleOffline.collectAsState().value
                } else {
                    false
                }
                if (isConsoleOffline) {
                    InfoBanner(
                        R.drawable.ic_no_wifi,
                        R.string.label_console_not_connected_to_wifi,
                        onClick = { state.onConsoleWifiClick() }
                    )
                }

                // weight(1f) gives the scrolling area the remaining height, so the start button
                // stays fixed below it and does not scroll away.
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .weight(1f)
                ) {
                    WorkoutHeader(state.workoutHeader)
                    Spacer(Modifier.height(12.dp))
                    WorkoutSettings(state)
                    Spacer(Modifier.height(12.dp))
                    // The shared scroll state is passed in so the sections work with the same
                    // scrolling column.
                    WorkoutSections(state.workoutSections, scrollState)
                }

                // The start button is removed once the workout has started.
                if (!state.isWorkoutStarted) {
                    StartButton(state)
                }
            }
        }
    )

    DisconnectedIndicator(
        talbeRexFormViewModel,
        state.backgroundDispatcher.talbeRexFormViewModel.console
    )
    DisplayTutorialContent(state.tutorial, state.tutorialState)

    // Each FormType gets its own form view, wrapped in its own formSectionItem.
    formSectionItem { TalbeRexFormView(talbeRexFormViewModel, state, FormType.BOT_DIFFICULTY) }
    formSectionItem { TalbeRexFormView(talbeRexFormViewModel, state, FormType.DURATION) }
    formSectionItem { TalbeRexFormView(talbeRexFormViewModel, state, FormType.FREEPLAY_WARNING) }
    formSectionItem {
        val isInternetUnavailable = state.isInternetUnavailable.collectAsState()
        // The no-internet screen appears only for workouts that are not console workouts, and only
        // while the flow reports no internet; retry and close go to separate view model handlers.
        if (!state.isConsoleWorkout && isInternetUnavailable.value) {
            EmptyStateScreen(
                R.string.title_no_internet_connection,
                R.string.message_no_internet_connection,
                R.drawable.ic_no_internet,
                onPrimaryClick = { state.onRetryClick() },
                onCloseClick = { state.onNoInternetCloseClick() }
            )
        }
    }
    formSectionItem {
        // The dialog shows while the flag flow is true; its one action goes to
        // onWarningDialogAction, and the three slots supply the title, message and icon.
        if (state.isWarningDialogVisible.collectAsState().value) {
            WarningDialog(
                { state.onWarningDialogAction() },
                { WarningDialogTitle() },
                { WarningDialogMessage() },
                { WarningDialogIcon() }
            )
        }
    }
}

/**
 * The opt-in is required because BottomSheetState with confirmValueChange is marked experimental
 * in Compose Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheet(
    state: TalbeRexViewModel,
    showSheet: Boolean,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Remembered per state, so the lambda instance survives recompositions. It is also a key of
    // the BottomSheetState remember below, so a new lambda on each pass would rebuild the sheet
    // state and lose its position.
    val confirmValueChange: (BottomSheetValue) -> Boolean = remember(state) {
        { value -> state.onSheetValueChange(value) }
    }
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember(density, confirmValueChange) {
            // The sheet starts collapsed, and every value change is allowed or vetoed by the
            // Boolean that onSheetValueChange returns.
            BottomSheetState(
                BottomSheetValue.Collapsed,
                density,
                confirmValueChange = confirmValueChange
            )
        }
    )
    // The view model owns the target sheet value, and this flow drives the effect below.
    val sheetValue = state.sheetController.sheetValue.collectAsState()

    // Keeps the sheet in sync with the value requested by the view model
    LaunchedEffect(sheetValue.value) {
        scope.launch {
            // Expanded expands the sheet; every other value collapses it.
            if (sheetValue.value == BottomSheetValue.Expanded) {
                scaffoldState.bottomSheetState.expand()
            } else {
                scaffoldState.bottomSheetState.collapse()
            }
        }
    }

    Column {
        val sheetBackgroundColor = if (MaterialTheme.colors.isLight) ScreenBackgroundLight else SurfaceDark
        val sheetShape = RoundedCornerShape(topStart = SheetCornerRadius, topEnd = 0.dp)
        BottomSheetScaffold(
            sheetContent = {
                if (showSheet) {
                    sheetContent()
                }
            },
            scaffoldState = scaffoldState,
            sheetShape = sheetShape,
            sheetBackgroundColor = sheetBackgroundColor,
            sheetPeekHeight = 0.dp
        ) {
            content()
        }
    }
}
