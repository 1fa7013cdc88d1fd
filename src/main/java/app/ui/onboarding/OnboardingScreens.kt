/*
 * Builds onboarding and setup-guide screens in Jetpack Compose, alongside small helpers for
 * scrolling, cached vector icons, resolver contexts, coroutine completion and read-only collection
 * copies. SetupStateContent loads an ActivityViewModelBase and chooses an error, spinner or
 * SetupPage from the observed state, and SetupPage wraps SetupCard with two modal sheets driven by
 * saveable flags. SetupContent shows SetupHeader, which stacks ProfileHeader's video area, the
 * back button, a title, the delivery-update link and SetupOptions in one scrolling column.
 * ProfileHeader shows either the SetupSteps replay and sound controls or a still preview,
 * depending on the video's playback state. FormStep is a separate building block for a titled step
 * with an optional password field and submit button.
 */
package app.ui.onboarding

import app.activity.ActivityViewModel
import app.activity.ActivityViewModelBase
import android.graphics.Color
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import annotations.Annotations
import buttons.PrimaryButton
import com.cynenix.android.R
import common.ModalHost
import common.VideoPlayer
import controls.ReplayIcon
import controls.SoundIcon
import onboarding.OnboardingDashboardViewModel
import descriptors.ContainingDeclaration
import errors.ErrorScreen
import events.LifecycleEventListener
import fonts.displayFontFamily
import fonts.textFontFamily
import footer.ActivityFooter
import form.FormTextField
import form.LoadingLabel
import form.PasswordVisibilityIcon
import guide.SetupGuideItemCard
import guide.bodyTextStyle
import guide.sectionTitleStyle
import javamodel.TypeParameterOwner
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import player.PlayerSurfaceHolder
import ranking.RankInfoCard
import app.compose3.RankInfoUiState
import resolution.ResolverContext
import resolution.defaultQualifiersFor
import setup.SetupGuideItem
import sheets.DeliveryUpdatesSheet
import sheets.InfoSheet
import status.LoadError
import status.Loaded
import status.Loading
import status.PlaybackReady
import summary.ActivityHeader
import theme.MaxContentWidth
import theme.StreakBackgroundColor
import theme.StreakHighlightColor
import theme.StreakTextColor
import theme.screenBackground
import typeparams.LazyTypeParameterResolver
import widgets.ActivityDetails
import widgets.LinkButton

/**
 * Shows the activity summary in one vertically scrolling column, calling onDeliveryUpdatesClick
 * when the footer requests delivery updates.
 */
@Composable
fun SetupCard(
    state: ActivityViewModelBase,
    onDeliveryUpdatesClick: () -> Unit,
) {
    // The scroll position is remembered across recompositions, so the list keeps its offset while
    // state updates redraw it.
    val scrollState = rememberScrollState()
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the header and footer get this width cap and background; ActivityDetails is laid
        // out with its own default modifier.
        val contentModifier =
            Modifier
                .widthIn(max = MaxContentWidth)
                .align(Alignment.CenterHorizontally)
                .background(MaterialTheme.colorScheme.screenBackground)
        ActivityHeader(contentModifier, state)
        Spacer(modifier = Modifier.height(12.dp))
        ActivityDetails(state)
        Spacer(modifier = Modifier.height(12.dp))
        ActivityFooter(contentModifier, state, onDeliveryUpdatesClick)
    }
}

/**
 * Starts loading once and renders whichever of the three load states the view model currently
 * reports.
 */
@Composable
fun SetupStateContent(state: ActivityViewModelBase) {
    // The Unit key runs load() once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        state.load()
    }
    // The cast requires the runtime object to be an ActivityViewModel; any other
    // ActivityViewModelBase subtype throws ClassCastException here. Each new value of selectedDate
    // triggers a recomposition that re-runs the when below.
    val uiState = (state as ActivityViewModel).selectedDate.collectAsState().value
    // LoadError offers a retry, Loading centres a spinner in the full screen, and Loaded hands the
    // same view model to SetupPage.
    when (uiState) {
        is LoadError ->
            ErrorScreen(
                message = uiState.message,
                onRetry = { state.retry() },
            )
        is Loading ->
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        is Loaded -> SetupPage(state = state)
    }
}

/**
 * Draws the back button in the top-start corner of the caller's Box; the BoxScope is passed in
 * because align is only available inside that scope.
 */
@Composable
fun SetupScaffold(
    scope: BoxScope,
    viewModel: OnboardingDashboardViewModel,
    isEnabled: Boolean,
) {
    // Tapping forwards to onBackClick; the icon has no content description, so screen readers get
    // no label for it.
    IconButton(
        onClick = { viewModel.onBackClick() },
        modifier = with(scope) { Modifier.align(Alignment.TopStart) },
    ) {
        // White is used when isEnabled is true and black otherwise, so the arrow can contrast with
        // a video or a plain background.
        Icon(
            imageVector = arrowBackIcon,
            contentDescription = null,
            tint = if (isEnabled) ComposeColor.White else ComposeColor.Black,
        )
    }
}

/**
 * Lays out the whole setup-guide screen as one scrolling column on the screen background, with the
 * video header at the top and the guide cards at the bottom.
 */
@Composable
fun SetupHeader(viewModel: OnboardingDashboardViewModel) {
    val scrollState = rememberScrollState()
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.screenBackground)
                .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // BoxWithConstraints supplies maxWidth, which ProfileHeader uses as its height, and lets
        // the back button overlay the same box because it is composed afterwards.
        BoxWithConstraints {
            ProfileHeader(scope = this, viewModel = viewModel, isEnabled = true)
            SetupScaffold(scope = this, viewModel = viewModel, isEnabled = true)
        }
        // The style starts at 24sp and is then copied with 48sp and 49sp line height, so the title
        // renders at 48sp.
        Text(
            text =
                androidx.compose.ui.res.stringResource(
                    id = R.string.title_get_prepared_with_setup_guide,
                ),
            modifier = Modifier.padding(start = 60.dp, top = 22.dp, end = 60.dp),
            textAlign = TextAlign.Center,
            style =
                TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = displayFontFamily(),
                ).copy(fontSize = 48.sp, lineHeight = 49.sp),
        )
        DeliveryUpdateRow(viewModel = viewModel)
        SetupOptions(viewModel = viewModel)
    }
}

/**
 * Hosts the activity card plus two modal sheets whose visibility flags are rememberSaveable, so an
 * open sheet stays open across configuration changes.
 */
@Composable
fun SetupPage(state: ActivityViewModelBase) {
    val infoSheetVisible = rememberSaveable { mutableStateOf(false) }
    val deliveryUpdatesVisible = rememberSaveable { mutableStateOf(false) }
    // The card's delivery-updates callback is the only place here that sets a flag to true; each
    // sheet receives its MutableState and can change it itself.
    SetupCard(
        state = state,
        onDeliveryUpdatesClick = { deliveryUpdatesVisible.value = true },
    )
    // Each sheet sits in its own ModalHost, so the two are hosted independently of each other and
    // of the card.
    ModalHost {
        InfoSheet(visible = infoSheetVisible)
    }
    ModalHost {
        DeliveryUpdatesSheet(visible = deliveryUpdatesVisible)
    }
}

/**
 * Shows a full-width link with 24dp vertical padding that forwards taps to onDeliveryUpdateClick.
 */
@Composable
fun DeliveryUpdateRow(viewModel: OnboardingDashboardViewModel) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
    ) {
        LinkButton(
            text = androidx.compose.ui.res.stringResource(id = R.string.label_delivery_update),
            onClick = { viewModel.onDeliveryUpdateClick() },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Center),
        )
    }
}

/**
 * Shows the setup header and forwards every lifecycle event that LifecycleEventListener reports to
 * the view model.
 */
@Composable
fun SetupContent(state: OnboardingDashboardViewModel) {
    SetupHeader(viewModel = state)
    LifecycleEventListener { event -> state.onLifecycleEvent(event) }
}

/**
 * Renders a single-line password input with a visibility toggle; label is shown as error text, and
 * null shows none.
 */
@Composable
fun PasswordField(
    text: String,
    label: String?,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    onFocus: () -> Unit,
) {
    // While true, the entered characters are masked.
    val showPassword = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(true) }
    // onFocus fires on every focus change, gaining or losing, because the focus state passed to
    // onFocusChanged is ignored. The Done key calls onDone, and the trailing icon flips
    // showPassword to switch between masked and plain text.
    FormTextField(
        value = text,
        onValueChange = onValueChange,
        modifier =
            Modifier
                .padding(start = 32.dp, top = 24.dp, end = 32.dp)
                .widthIn(max = MaxContentWidth)
                .onFocusChanged { onFocus() },
        labelRes = R.string.hint_password,
        errorText = label,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        visualTransformation = if (showPassword.value) PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
        trailingIcon = { PasswordVisibilityIcon(state = showPassword) },
    )
}

/**
 * Lays out three guide cards: GYM_SETUP and PUNCH_TRACKERS side by side, then FIRST_WORKOUT full
 * width below; each tap reports its own item to the view model.
 */
@Composable
fun SetupOptions(viewModel: OnboardingDashboardViewModel) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // weight(1f) on both boxes splits the row width evenly after the 10dp gap, e.g. 328dp
            // of row gives each card 159dp.
            Box(modifier = Modifier.weight(1f)) {
                SetupGuideItemCard(
                    item = SetupGuideItem.GYM_SETUP,
                    onClick = { viewModel.onSetupGuideItemClick(SetupGuideItem.GYM_SETUP) },
                    viewModel = viewModel,
                )
            }
            Box(modifier = Modifier.weight(1f)) {
                SetupGuideItemCard(
                    item = SetupGuideItem.PUNCH_TRACKERS,
                    onClick = { viewModel.onSetupGuideItemClick(SetupGuideItem.PUNCH_TRACKERS) },
                    viewModel = viewModel,
                )
            }
        }
        SetupGuideItemCard(
            item = SetupGuideItem.FIRST_WORKOUT,
            onClick = { viewModel.onSetupGuideItemClick(SetupGuideItem.FIRST_WORKOUT) },
            viewModel = viewModel,
        )
    }
}

/**
 * Shows a streak banner with a lightning icon, choosing one of three messages from weeks and
 * pendingDays.
 */
@Composable
fun StreakLabel(
    weeks: Int,
    pendingDays: Int,
) {
    // weeks is checked first: weeks = 3 gives the highlighted prefix, a bold plural for 3 and the
    // closing phrase; weeks = 1 with pendingDays = 2 gives the continue message; weeks = 0 with
    // pendingDays = 0 gives the start message.
    val message =
        if (weeks > 1) {
            buildAnnotatedString {
                withStyle(SpanStyle(color = StreakHighlightColor)) {
                    append(androidx.compose.ui.res.stringResource(id = R.string.label_streak_prefix))
                }
                append(" ")
                withStyle(SpanStyle(color = StreakHighlightColor, fontWeight = FontWeight.Bold)) {
                    append(
                        androidx.compose.ui.res.pluralStringResource(
                            id = R.plurals.label_activity_week_streak,
                            count = weeks,
                            weeks,
                        ),
                    )
                }
                append(" ")
                append(androidx.compose.ui.res.stringResource(id = R.string.label_way_to_go))
            }
        } else if (pendingDays > 0) {
            // Any pendingDays above zero selects this plain, unstyled message, whatever weeks is,
            // as long as weeks is not above 1.
            buildAnnotatedString {
                append(
                    androidx.compose.ui.res.stringResource(
                        id = R.string.label_continue_streak,
                    ),
                )
            }
        } else {
            buildAnnotatedString {
                append(androidx.compose.ui.res.stringResource(id = R.string.label_start_streak))
            }
        }
    // RoundedCornerShape(8) with an Int means corners of 8 percent of the shorter side. Clipping
    // comes before background, so the background is cut to the rounded shape.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .withTint(RoundedCornerShape(8))
                .background(StreakBackgroundColor)
                .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter =
                androidx.compose.ui.res
                    .painterResource(id = R.drawable.ic_lightning),
            contentDescription = "Lightning icon",
        )
        Text(
            text = message,
            color = StreakTextColor,
            style =
                TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = textFontFamily(),
                    lineHeight = 16.sp,
                ),
        )
    }
}

/**
 * Fills a square area (height equals the available width) with the setup video, and overlays
 * either playback controls or a still preview depending on the playback state.
 */
@Composable
fun ProfileHeader(
    scope: BoxWithConstraintsScope,
    viewModel: OnboardingDashboardViewModel,
    isEnabled: Boolean,
) {
    val playbackState = viewModel.video.playbackState.collectAsState()
    // The holder is remembered so the same instance receives every attach call from the player
    // view's updates.
    val surfaceHolder = remember { PlayerSurfaceHolder() }
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(scope.maxWidth),
    ) {
        val backgroundColor = MaterialTheme.colorScheme.screenBackground
        // Converts the theme background colour into an ARGB colour value that is handed to the
        // surface holder on each attach.
        val avatarBorder =
            Color.argb(
                backgroundColor.alpha,
                backgroundColor.red,
                backgroundColor.green,
                backgroundColor.blue,
            )
        // No video view is created while the view model has no player; the placeholder or controls
        // below still render.
        viewModel.video.player?.let { player ->
            VideoPlayer(
                modifier = Modifier.fillMaxSize(),
                player = player,
                useController = false,
                onUpdate = { view -> surfaceHolder.attach(view, player, avatarBorder) },
            )
        }
        // Only the PlaybackReady state shows the controls. Any other state draws the full-size
        // preview image, which is composed after the video and so covers it.
        if (playbackState.value == PlaybackReady) {
            SetupSteps(viewModel = viewModel, hasDeliveryUpdates = isEnabled)
        } else {
            SelbeTecPreview()
        }
    }
}

/**
 * Places replay and sound buttons in the bottom-end corner of the enclosing box, forwarding taps
 * to the view model.
 */
@Composable
fun BoxScope.SetupSteps(
    viewModel: OnboardingDashboardViewModel,
    hasDeliveryUpdates: Boolean,
) {
    Row(
        modifier = Modifier.align(Alignment.BottomEnd),
    ) {
        IconButton(onClick = { viewModel.onReplayClick() }) {
            ReplayIcon(isEnabled = hasDeliveryUpdates)
        }
        // The State object itself, not its value, is passed to SoundIcon, so the icon reads the
        // muted flag when it draws.
        val isMuted = viewModel.video.isMuted.collectAsState()
        IconButton(onClick = { viewModel.onSoundClick() }) {
            SoundIcon(isEnabled = hasDeliveryUpdates, isMuted = isMuted)
        }
    }
}

/**
 * Fills its parent with a cropped still image, used while the video is not ready to play.
 */
@Composable
fun SelbeTecPreview() {
    Image(
        painter =
            androidx.compose.ui.res
                .painterResource(id = R.drawable.gym_setup_preview),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Renders one form step inside a column: title, body text, an optional password field, a flexible
 * content slot, an optional primary button and an optional connecting indicator.
 */
@Composable
fun ColumnScope.FormStep(
    title: String,
    text: AnnotatedString,
    secondary: String = "",
    isPassword: Boolean = false,
    isConnecting: Boolean = false,
    errorText: String? = null,
    buttonTextRes: Int? = R.string.button_continue,
    content: (@Composable () -> Unit)? = null,
    onFocus: () -> Unit = {},
    onSubmit: ((String) -> Unit)?,
) {
    // Seeded from secondary only on first composition; remember has no key, so a later secondary
    // value does not reset what the user typed.
    val password = remember { mutableStateOf(secondary) }
    // The error is shown only if errorText was non-null on first composition, and the first
    // keystroke hides it until this step leaves composition.
    val showError = remember { mutableStateOf(errorText != null) }
    Text(
        text = title,
        modifier =
            Modifier
                .padding(start = 32.dp, top = 48.dp, end = 32.dp),
        style =
            TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = textFontFamily(),
                lineHeight = 36.sp,
            ),
    )
    Text(
        text = text,
        modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
        fontSize = 16.sp,
        lineHeight = 24.sp,
    )
    val keyboardController = LocalSoftwareKeyboardController.current
    // The Done key and the button both hide the keyboard and submit the current password text.
    if (isPassword) {
        PasswordField(
            text = password.value,
            label = if (showError.value) errorText else null,
            onValueChange = { value ->
                password.value = value
                showError.value = false
            },
            onDone = {
                keyboardController?.hide()
                onSubmit?.invoke(password.value)
            },
            onFocus = onFocus,
        )
    }
    // weight(1f) gives the content slot all leftover column height, pushing the button and
    // indicator toward the bottom.
    Box(modifier = Modifier.weight(1f)) {
        content?.invoke()
    }
    if (buttonTextRes != null) {
        Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            // Enabled only when onSubmit exists and either the step has no password field or the
            // text has at least 8 characters, e.g. 7 characters keeps a password step disabled and
            // 8 enables it. Non-password steps submit the unchanged secondary value.
            PrimaryButton(
                textRes = buttonTextRes,
                onClick = {
                    keyboardController?.hide()
                    onSubmit?.invoke(password.value)
                },
                enabled = onSubmit != null && (password.value.length >= 8 || !isPassword),
                isLoading = false,
            )
        }
    }
    // The connecting label is shown alongside the button, not in place of it.
    if (isConnecting) {
        LoadingLabel(
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .align(Alignment.CenterHorizontally),
            text = androidx.compose.ui.res.stringResource(id = R.string.label_trying_to_connect),
            size = 64,
        )
    }
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * Shows the leaderboard heading, a call-to-action text when rankings.value is false, and the rank
 * card, whose taps call onRankClick.
 */
@Composable
fun RankInfoSection(
    rankInfoUiState: RankInfoUiState,
    onRankClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = 64.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text =
                androidx.compose.ui.res.stringResource(
                    id = R.string.label_leaderboard_ranking,
                ),
            style = sectionTitleStyle(),
        )
        if (!rankInfoUiState.rankings.value) {
            Spacer(modifier = Modifier.height(13.dp))

            Text(
                text =
                    androidx.compose.ui.res.stringResource(
                        id = R.string.desc_be_the_first,
                    ),
                modifier = Modifier.padding(horizontal = 40.dp),
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                style = bodyTextStyle(),
            )
        }
        Spacer(modifier = Modifier.height(30.dp))
        RankInfoCard(
            rankInfoUiState = rankInfoUiState,
            onClick = { onRankClick() },
        )
    }
}

/**
 * Animates a scroll by value pixels and returns how many pixels were actually consumed, which is
 * less than value when an edge is reached.
 */
suspend fun ScrollableState.animateScrollBy(
    value: Float,
    animationSpec: AnimationSpec<Float>,
): Float {
    // Accumulated across frames because each scrollBy reports only what it consumed for that
    // frame's delta.
    var consumed = 0f
    scroll(MutatePriority.Default) {
        var previousValue = 0f
        // Each frame scrolls by the change since the previous frame, e.g. frames at 0, 120 and 300
        // for value 300 give deltas of 120 and 180. The whole animation runs inside a single
        // scroll block at default priority.
        animate(0f, value, animationSpec = animationSpec) { currentValue, _ ->
            consumed += scrollBy(currentValue - previousValue)
            previousValue = currentValue
        }
    }
    return consumed
}

/**
 * Builds the 24dp back-arrow vector on the first read and returns the cached instance on every
 * read after that.
 */
val arrowBackIcon: ImageVector
    get() {
        if (arrowBackIconCache != null) {
            return arrowBackIconCache!!
        }

        // The 24 by 24 viewport matches the 24dp default size, so path units map one-to-one to dp.
        // Only the fill is painted, with no stroke.
        val image =
            ImageVector.Builder(
                name = "Rounded.ArrowBack",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            ).path(
                fill = SolidColor(ComposeColor.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(19.0f, 11.0f)
                horizontalLineTo(7.83f)
                lineToRelative(4.88f, -4.88f)
                curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f)
                curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                lineToRelative(-6.59f, 6.59f)
                curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                lineToRelative(6.59f, 6.59f)
                curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                lineTo(7.83f, 13.0f)
                horizontalLineTo(19.0f)
                curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                close()
            }.build()

        // Stored so later reads skip rebuilding the path.
        arrowBackIconCache = image
        return image
    }

/**
 * Null until arrowBackIcon is first read; it is never cleared afterwards.
 */
private var arrowBackIconCache: ImageVector? = null

/**
 * Builds a 96dp outline icon from three stroked paths on the first read and caches it like
 * arrowBackIcon.
 */
val genderNeutralIcon: ImageVector
    get() {
        if (genderNeutralIconCache != null) {
            return genderNeutralIconCache!!
        }

        val image =
            ImageVector.Builder(
                name = "IcGenderNeutral",
                defaultWidth = 96.dp,
                defaultHeight = 96.dp,
                viewportWidth = 550f,
                viewportHeight = 550f,
                autoMirror = false,
            ).apply {
                // The group uses identity transforms and no clip path, so it only groups the
                // paths; clearGroup below closes it.
                addGroup(
                    name = "",
                    rotate = 0f,
                    pivotX = 0f,
                    pivotY = 0f,
                    scaleX = 1f,
                    scaleY = 1f,
                    translationX = 0f,
                    translationY = 0f,
                    clipPathData = emptyList(),
                )
                // Stroke-only white paths with no fill. A 14-unit stroke in the 550-unit viewport
                // drawn at 96dp renders about 2.4dp wide.
                path(
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(ComposeColor(0xFFFFFFFF)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 14.00204f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(336.329f, 321.959f)
                    curveTo(337.564f, 349.052f, 349.115f, 369.755f, 370.979f, 384.068f)
                    curveTo(391.781f, 397.686f, 441.879f, 410.822f, 493.095f, 453.326f)
                    curveTo(520.615f, 476.164f, 539.304f, 509.667f, 549.16f, 553.833f)
                }
                path(
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(ComposeColor(0xFFFFFFFF)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 14.00204f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(212.831f, 321.959f)
                    curveTo(211.596f, 349.052f, 200.045f, 369.755f, 178.18f, 384.068f)
                    curveTo(157.378f, 397.686f, 107.281f, 410.822f, 56.065f, 453.326f)
                    curveTo(28.544f, 476.164f, 9.856f, 509.667f, 0.0f, 553.833f)
                }
                path(
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(ComposeColor(0xFFFFFFFF)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 14.00204f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(275.28f, 360.045f)
                    curveTo(320.647f, 360.045f, 372.174f, 291.087f, 376.655f, 206.022f)
                    curveTo(381.135f, 120.958f, 350.891f, 52.0f, 275.28f, 52.0f)
                    curveTo(199.669f, 52.0f, 168.305f, 120.958f, 173.905f, 206.022f)
                    curveTo(179.506f, 291.087f, 229.913f, 360.045f, 275.28f, 360.045f)
                    close()
                }
                clearGroup()
            }.build()

        genderNeutralIconCache = image
        return image
    }

private var genderNeutralIconCache: ImageVector? = null

/**
 * Returns a new context for a declaration, with default qualifiers computed lazily from that
 * declaration, and a type-parameter resolver that is either newly created for typeParameterOwner
 * or reused from this context.
 */
fun ResolverContext.withAnnotations(
    declaration: ContainingDeclaration,
    typeParameterOwner: TypeParameterOwner? = null,
): ResolverContext {
    // LazyThreadSafetyMode.NONE does no locking, so the qualifiers are computed on first access,
    // and that access must stay on one thread.
    val defaultQualifiers = lazy(LazyThreadSafetyMode.NONE) { defaultQualifiersFor(declaration) }
    // A null owner keeps this context's resolver; otherwise a LazyTypeParameterResolver wraps this
    // context for the owner's parameters.
    val resolver =
        if (typeParameterOwner != null) {
            LazyTypeParameterResolver(this, declaration, typeParameterOwner, 0)
        } else {
            typeParameterResolver
        }
    // components are carried over unchanged, so only the resolver and qualifiers differ from this
    // context.
    return ResolverContext(components, resolver, defaultQualifiers)
}

// Clips the content to the given shape.
fun Modifier.withTint(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

// Clips the content to its bounds.
fun Modifier.withDefaultGraphics(): Modifier = graphicsLayer(clip = true)

/**
 * Returns a context whose default qualifiers come from the given annotations, keeping the current
 * components and resolver.
 */
fun ResolverContext.withAdditionalAnnotations(additionalAnnotations: Annotations): ResolverContext =
    if (additionalAnnotations.isEmpty()) {
        // With no annotations the same instance is returned, and no new context or lazy value is
        // allocated.
        this
    } else {
        // The qualifiers are derived lazily and only from additionalAnnotations, with the same
        // single-thread rule as in withAnnotations.
        ResolverContext(
            components,
            typeParameterResolver,
            lazy(LazyThreadSafetyMode.NONE) { defaultQualifiersFor(additionalAnnotations) },
        )
    }

// Exposes the value as progress within 0..1 to accessibility services.
fun Modifier.withVerticalFade(value: Float): Modifier {
    // Values outside the range are clamped, e.g. 1.4 is reported as 1.0 and -0.2 as 0.0;
    // mergeDescendants folds the children's semantics into this node.
    val valueRange = 0f..1f
    return semantics(mergeDescendants = true) {
        progressBarRangeInfo = ProgressBarRangeInfo(value.coerceIn(valueRange), valueRange)
    }
}

/**
 * Scrolls by value in one immediate step, with no animation frames, and returns the pixels
 * consumed; e.g. at offset 950 of a maximum of 1000, value 200 consumes 50.
 */
suspend fun ScrollState.animateFloatValue(value: Float): Float {
    var consumed = 0f
    scroll(MutatePriority.Default) {
        consumed = scrollBy(value)
    }
    return consumed
}

/**
 * Starts block undispatched in this coroutine with receiver, then either reports suspension or
 * completes the coroutine and returns or throws the outcome. alwaysRethrow decides whether a
 * timeout of this coroutine may yield the block's result instead of an exception.
 */
fun <T, R> ScopeCoroutine<T>.runSuspendBlock(
    alwaysRethrow: Boolean,
    receiver: R,
    block: suspend R.() -> T,
): Any? {
    val result: Any? =
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: DispatchException) {
            // A DispatchException is unwrapped: the coroutine is completed with its cause and that
            // cause is thrown straight to the caller.
            val cause = e.cause
            makeCompleting(CompletedExceptionally(cause, false))
            throw cause
        } catch (e: Throwable) {
            // Any other throwable becomes an exceptional result, so it goes through the same
            // completion path as a normal return.
            CompletedExceptionally(e, false)
        }
    // When the block suspended, completion happens later when it resumes, so nothing is completed
    // here.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    // Completion is attempted once; while children are still running, the caller is told this
    // coroutine is suspended.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    // Completion is finalised here, before the outcome is inspected or thrown.
    afterCompletionUndispatched()
    if (state is CompletedExceptionally) {
        if (!alwaysRethrow) {
            val cause = state.cause
            // A timeout of this very coroutine yields the block's own result instead of rethrowing.
            if (cause is TimeoutCancellationException && cause.coroutine === this) {
                if (result is CompletedExceptionally) {
                    throw result.cause
                }
                return result
            }
        }
        // Any other exceptional completion rethrows the stored cause, including when alwaysRethrow
        // is true and this coroutine timed out.
        throw state.cause
    }
    // A normal completion unwraps the stored state into the value of type T.
    return state.unboxState()
}

/**
 * Returns a read-only copy sized to the map: the shared empty map for 0 entries, a singleton map
 * for 1, and an unmodifiable LinkedHashMap copy for more, which keeps the source's iteration
 * order.
 */
fun <K, V> Map<out K, V>.toReadOnlyMap(): Map<K, V> =
    with(this as Map<K, V>) {
        when (size) {
            0 -> emptyMap()
            1 -> {
                // The single entry is copied into a singleton map, so later changes to the source
                // do not show through.
                val (k, v) = entries.first()
                java.util.Collections
                    .singletonMap(k, v)
            }

            else -> java.util.Collections.unmodifiableMap(LinkedHashMap(this))
        }
    }

/**
 * Returns a read-only copy of the list: the empty list for size 0, a singleton for size 1, and an
 * unmodifiable ArrayList copy for larger lists.
 */
fun <T> List<T>.toReadOnlyList(): List<T> =
    with(this as List<T>) {
        when (size) {
            0 -> emptyList()
            // Each result holds its own elements, so adding to or removing from the source list
            // afterwards leaves it unchanged.
            1 -> java.util.Collections.singletonList(first())
            else -> java.util.Collections.unmodifiableList(ArrayList(this))
        }
    }
