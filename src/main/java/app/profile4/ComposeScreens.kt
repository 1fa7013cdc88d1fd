/*
 * Builds Jetpack Compose screens for a birthday entry step, an advanced device settings page, a
 * workout overview and a session history list, plus small helpers for files, icons, text styles,
 * scrolling and corner radius text. Each screen collects StateFlows from its view model with
 * collectAsState, so any emission recomposes the screen, and it sends user actions back as plain
 * method calls such as onMonthChange, toggleLed or retry. The only state the composables keep
 * themselves is remembered focus requesters and scroll states. The birthday screen nests
 * birthdayScreen, then birthdayRow, then birthdayFields and profileStatus, which then render
 * labeledTextField. The workout overview nests workoutOverview, then workoutSessions, then
 * workoutGroupItem.
 */
package app.profile4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynenix.android.R
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.flow.StateFlow
import okio.FileSystem
import okio.Path
import az.b_2
import u.a2_2
import wy.c_2
import app.console.LiveSettingsState
import app.workout.state.SessionListItemState
import app.profile.ui2.ProfileScreens
import app.designsystem.tokens.DimensionTokens
import app.theme5.ThemeColors
import app.theme5.dividerColor
import app.theme5.headerBackground
import app.theme5.tableBackground
import app.theme5.textPrimary
import app.ui.actions.ColoredTextButton
import app.ui.buttons.ProWorkoutsButton
import app.ui.components.ArrowBackIcon
import app.profile4.ProfileSection
import app.ui.components.isDarkTheme
import app.ui.dialogs.ErrorDialog
import app.ui.dialogs.LoadingDialog
import app.ui.error.ErrorContent
import app.ui.icons.CloseIcon
import app.ui.messages.errorMessageOf
import app.ui.session.ChevronRightIcon
import app.ui.session.ComboSequence
import app.ui.session.sessionTitleStyle
import app.ui.session.sessionValueStyle
import app.ui.state.UiStateError
import app.ui.state.UiStateLoading
import app.ui.state.UiStateSuccess
import app.ui.typography.AppTypography
import app.ui.widgets.AppDivider
import app.workout3.TitledItems
import app.workout3.WorkoutViewModel

const val zeroIndex = 0

fun a2_2.wrapAnnotations(annotationsOwner: b_2): c_2 {
    return c_2(this, annotationsOwner, false)
}

/**
 * Deletes everything under path but leaves path itself in place. A missing path counts as already
 * empty and returns quietly. A failure on one child does not stop the loop: the remaining children
 * are still tried, and only the first IOException is rethrown at the end, so callers see one error
 * even if several children failed.
 */
fun deleteRecursively(fileSystem: FileSystem, path: Path) {
    val children = try {
        fileSystem.list(path)
    } catch (error: FileNotFoundException) {
        return
    }
    var firstFailure: IOException? = null
    for (child in children) {
        try {
            // A directory's contents are removed before the directory itself, because deleting a
            // directory that still has entries fails. An IOException from the nested call lands in
            // the catch below, which skips this child's delete and keeps the first failure.
            if (fileSystem.metadata(child).isDirectory) {
                deleteRecursively(fileSystem, child)
            }
            fileSystem.delete(child)
        } catch (caught: IOException) {
            if (firstFailure == null) {
                firstFailure = caught
            }
        }
    }
    if (firstFailure != null) {
        throw firstFailure
    }
}

fun areLongsEqual(a: Long, b: Long): Boolean {
    return a == b
}

@Composable
fun labeledTextField(
    label: String,
    width: Float,
    value: StateFlow<DateFieldValue>,
    onValueChange: (String) -> Boolean,
    focusRequester: FocusRequester,
    nextFocus: FocusRequester?,
    onDone: (() -> Unit)? = null,
) {
    // Delegating with by makes field re-read the flow's latest value on every recomposition. When
    // number is null the field shows an empty string, so the placeholder label appears instead.
    val field by value.collectAsState()
    TextField(
        value = field.number?.toString() ?: "",
        onValueChange = { text ->
            // Jump to the next field once the entered value is complete.
            if (onValueChange(text)) {
                // onValueChange returns true to say the text made the value complete. Only then
                // does focus move to the next field. A false result, such as after a partial month
                // like "1", keeps the cursor where it is.
                nextFocus?.requestFocus()
            }
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .widthIn(max = width.dp)
            .padding(horizontal = 8.dp),
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = TextHelpers.appFontFamily(),
            lineHeight = 24.sp
        ),
        placeholder = { Text(label) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = if (nextFocus != null) ImeAction.Next else ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { onDone?.invoke() },
            onNext = { nextFocus?.requestFocus() }
        ),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.colors.onSurface,
            cursorColor = MaterialTheme.colors.onSurface,
            focusedIndicatorColor = ThemeColors.indicator,
            unfocusedIndicatorColor = ThemeColors.indicator
        ),
    )
}

@Composable
fun birthdayFields(viewModel: BirthdayProfileViewModel) {
    // The requesters are remembered so each field keeps the same instance across recompositions.
    // The month requester points at the day field and the day requester at the year field, which
    // links the three fields in order.
    val monthFocus = remember { FocusRequester() }
    val dayFocus = remember { FocusRequester() }
    val yearFocus = remember { FocusRequester() }
    // The Unit key makes this effect run once, on first composition, and not on every value
    // change. With a month present it focuses the year field, even if the day is still empty.
    LaunchedEffect(Unit) {
        // Put the cursor into the first field that still needs input.
        if (viewModel.monthField.value.number == null) {
            monthFocus.requestFocus()
        } else {
            yearFocus.requestFocus()
        }
    }
    Row {
        labeledTextField(
            label = stringResource(R.string.hint_mm),
            80.0f,
            viewModel.monthField,
            { viewModel.onMonthChange(it) },
            monthFocus,
            dayFocus
        )
        labeledTextField(
            label = stringResource(R.string.hint_dd),
            80.0f,
            viewModel.dayField,
            { viewModel.onDayChange(it) },
            dayFocus,
            yearFocus
        )
        labeledTextField(
            label = stringResource(R.string.hint_yyyy),
            100.0f,
            viewModel.yearField,
            { viewModel.onYearChange(it) },
            yearFocus,
            null,
            { viewModel.submitBirthday() }
        )
    }
}

@Composable
fun profileStatus(viewModel: BirthdayProfileViewModel) {
    val error = viewModel.errorState.collectAsState().value
    // The error text appears only while submitting is enabled and an error exists. In every other
    // case an empty string is drawn, so the Text stays in the layout instead of being removed.
    val text = if (viewModel.submitEnabled.collectAsState().value && error != null) {
        stringResource(error.messageRes)
    } else {
        ""
    }
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = TextHelpers.appFontFamily(),
            lineHeight = 16.sp
        ).copy(color = MaterialTheme.colors.error)
    )
}

@Composable
fun birthdayScreen(state: BirthdayProfileViewModel) {
    // The form row is always composed. The loading and error dialogs are drawn over it according
    // to the current UI state, so dismissing the error leaves the typed values in place.
    val value = state.uiState.collectAsState().value
    birthdayRow(state)
    if (value is UiStateLoading) {
        LoadingDialog()
    }
    if (value is UiStateError) {
        ErrorDialog(value.message, { state.dismissError() })
    }
}

@Composable
fun birthdayRow(viewModel: BirthdayProfileViewModel) {
    // The third argument is true only while errorState holds no error. Continue and Skip both go
    // through validateBirthday, passing true for continue and false for skip.
    ProfileScreens.ProfileStep(
        R.string.title_profile_birthday,
        R.string.subtitle_profile_birthday,
        viewModel.errorState.collectAsState().value == null,
        onContinue = { viewModel.validateBirthday(true) },
        onSkip = { viewModel.validateBirthday(false) },
        content = {
            birthdayFields(viewModel)
            profileStatus(viewModel)
        }
    )
}

@Composable
fun advancedSettings(state: LiveSettingsState) {
    // fillMaxSize, together with the weighted spacer inside deviceSettings, pins the action
    // buttons to the bottom of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (MaterialTheme.colors.isLight) ThemeColors.surfaceLight else ThemeColors.surfaceDark),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        android.support.v4.media.session.b_2.e(
            stringResource(R.string.label_advanced_settings),
            null,
            CloseIcon,
            { state.onBack() },
            MaterialTheme.colors.textPrimary,
            MaterialTheme.colors.headerBackground
        )
        deviceSettings(state)
    }
}

@Composable
fun ColumnScope.deviceSettings(state: LiveSettingsState) {
    Spacer(modifier = Modifier.height(32.dp))
    // clip comes before background, so the card color is cut to the same rounded shape that the
    // border draws.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(DimensionTokens.cornerRadius))
            .border(BorderStroke(1.dp, ThemeColors.borderGray), RoundedCornerShape(DimensionTokens.cornerRadius))
            .background(ThemeColors.cardBackground)
            .fillMaxWidth()
    ) {
        // The overlay row is optional and has no divider after it, so the LED row sits right under
        // it. The audio row below adds its divider before itself, so hiding it leaves no stray
        // divider.
        if (state.showOverlay) {
            val title = stringResource(R.string.label_workout_screen_overlay)
            val overlayState = state.overlayEnabled.collectAsState().value
            ProfileSection(title, null, checked = overlayState, onToggle = { state.toggleOverlay() })
        }
        val ledTitle = stringResource(R.string.label_led_lights)
        val ledState = state.ledEnabled.collectAsState().value
        ProfileSection(ledTitle, null, checked = ledState, onToggle = { state.toggleLed() })
        Divider(color = ThemeColors.borderGray)
        val overscanTitle = stringResource(R.string.label_overscan)
        val overscanState = state.overscanState.collectAsState().value
        ProfileSection(overscanTitle, null, checked = overscanState, onToggle = { state.toggleOverscan() })
        if (state.showAudioStream) {
            Divider(color = ThemeColors.borderGray)
            val audioTitle = stringResource(R.string.label_console_audio_stream)
            val bondedState = state.bondedState.collectAsState().value
            ProfileSection(audioTitle, null, checked = bondedState, onToggle = { state.toggleAudioStream() })
        }
        Divider(color = ThemeColors.borderGray)
        // The version rows and the MAC address row get a value and no toggle, so they appear as
        // read-only text.
        ProfileSection(
            stringResource(R.string.label_console_app),
            state.consoleAppVersion.collectAsState().value
        )
        Divider(color = ThemeColors.borderGray)
        ProfileSection(
            stringResource(R.string.label_console_system),
            state.consoleSystemVersion.collectAsState().value
        )
        Divider(color = ThemeColors.borderGray)
        ProfileSection(stringResource(R.string.label_wifi_mac_address), state.macAddress)
    }
    // With fill set to true this spacer takes all height left over after the card, which pushes
    // the pro workouts and factory reset buttons to the bottom of the screen.
    Spacer(modifier = Modifier.weight(1.0f, true))
    if (state.proWorkoutsEnabled) {
        ProWorkoutsButton(
            stringResource(R.string.button_launch_pro_workouts),
            { state.launchProWorkouts() },
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }
    ColoredTextButton(
        stringResource(R.string.label_factory_reset),
        { state.factoryReset() },
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp),
        if (MaterialTheme.colors.isLight) ThemeColors.neutralLight else ThemeColors.neutralGray
    )
}

@Composable
fun workoutGroupItem(index: Int, group: TitledItems) {
    // The first group (index 0) sits flush at the top, and every later group is spaced 8 dp from
    // the one above it.
    val topPadding = if (index == 0) 0.dp else 8.dp
    Box(
        modifier = Modifier
            .padding(top = topPadding)
            .fillMaxWidth()
            .background(if (isDarkTheme()) ThemeColors.surfaceDark else ThemeColors.surfaceLight)
    ) {
        Text(
            text = group.title,
            modifier = Modifier
                .padding(12.dp)
                .offset(y = (-1).dp),
            color = MaterialTheme.colors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
    Column(
        modifier = Modifier.background(if (isDarkTheme()) ThemeColors.surfaceDark else ThemeColors.surfaceLight)
    ) {
        // Each item becomes a row with a fixed 62 dp label column on the left and its content on
        // the right. A divider follows every item, including the last one.
        for (item in group.items) {
            Row {
                Text(
                    text = item.label,
                    modifier = Modifier
                        .width(62.dp)
                        .padding(start = 12.dp, end = 24.dp)
                        .offset(y = (-1).dp)
                        .align(Alignment.CenterVertically),
                    color = ThemeColors.secondaryText,
                    fontSize = 12.sp,
                    fontWeight = AppTypography.emphasisWeight,
                    textAlign = TextAlign.Center
                )
                val scrollState = rememberScrollState()
                // The false argument to scrollable picks horizontal scrolling. A long strike
                // sequence therefore scrolls sideways instead of wrapping. Each row remembers its
                // own scroll position.
                Box(
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(vertical = 12.dp)
                        .scrollable(scrollState, false)
                ) {
                    // Rest items show a localized rest label instead of a strike sequence.
                    if (item.isRest) {
                        Text(
                            text = stringResource(R.string.label_workout_overview_rest),
                            modifier = Modifier.padding(start = 4.dp),
                            color = ThemeColors.accent,
                            fontSize = AppTypography.captionSize(),
                            fontWeight = AppTypography.emphasisWeight
                        )
                    } else {
                        ComboSequence(item.strikes)
                    }
                }
            }
            AppDivider(startIndent = 0.dp, color = MaterialTheme.colors.dividerColor)
        }
    }
}

@Composable
fun workoutSessions(viewModel: WorkoutViewModel) {
    val sections by viewModel.sections.collectAsState()
    val scrollState = rememberScrollState()
    // Scrolls vertically and composes every group at once, passing each group's index so that only
    // the first one skips the top gap.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .scrollable(scrollState, true)
    ) {
        sections.forEachIndexed { index, group ->
            workoutGroupItem(index, group)
        }
    }
}

@Composable
fun sessionStats() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 36.dp, bottom = 4.dp)
    ) {
        // The weights here, 1.2, 1, 1, 1, 1 and 1.2, match the six columns of sessionHistoryItem,
        // so each header sits above its column. Of a total weight of 6.4, each 1.0 column gets
        // about 15.6% of the width.
        Spacer(modifier = Modifier.weight(1.2f))
        Text(
            text = stringResource(R.string.label_session_rounds),
            modifier = Modifier.weight(1.0f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.label_session_strike),
            modifier = Modifier.weight(1.0f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.label_session_output),
            modifier = Modifier.weight(1.0f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.label_session_speed),
            modifier = Modifier.weight(1.0f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.weight(1.2f))
    }
}

@Composable
fun sessionHistoryItem(session: SessionListItemState, onClick: (SessionListItemState) -> Unit) {
    // The whole row is one click target and passes its own session to onClick.
    Row(
        modifier = Modifier
            .clickable { onClick(session) }
            .fillMaxWidth()
            .height(46.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = session.sessionId,
            modifier = Modifier
                .weight(1.2f)
                .padding(end = 8.dp),
            textAlign = TextAlign.End,
            style = sessionTitleStyle()
        )
        Text(
            text = session.date,
            modifier = Modifier.weight(1.0f),
            textAlign = TextAlign.Center,
            style = sessionValueStyle()
        )
        Text(
            text = session.output,
            modifier = Modifier.weight(1.0f),
            textAlign = TextAlign.Center,
            style = sessionValueStyle()
        )
        // For the max-output session, clip comes before background so the accent fill has rounded
        // corners, and padding comes after so the space lies inside the colored badge. Other
        // sessions use the bare Modifier and get no badge.
        val badgeModifier = if (session.isMaxOutput) {
            Modifier
                .clip(RoundedCornerShape(3.dp))
                .background(ThemeColors.accent)
                .padding(horizontal = 8.dp, vertical = 2.dp)
        } else {
            Modifier
        }
        Box(
            modifier = Modifier
                .weight(1.0f)
                .offset(y = 1.dp)
        ) {
            Text(
                text = session.sessionWithMaxOutput,
                modifier = badgeModifier.align(Alignment.Center),
                color = if (session.isMaxOutput) ThemeColors.surfaceLight else Color.Unspecified,
                textAlign = TextAlign.Center,
                style = sessionValueStyle()
            )
        }
        Text(
            text = session.speed,
            modifier = Modifier.weight(1.0f),
            textAlign = TextAlign.Center,
            style = sessionValueStyle()
        )
        Box(
            modifier = Modifier.weight(1.2f),
            contentAlignment = Alignment.CenterEnd
        ) {
            Icon(
                imageVector = ChevronRightIcon,
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
    }
}

@Composable
fun sessionHistoryList(sections: List<SessionListItemState>, completedOnly: Boolean, onSessionClick: (SessionListItemState) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.title_session_history),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 48.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // When completedOnly is false, the list shows only the ids of sessions whose completed
        // flag is set, under a "completed on" heading. When it is true, it shows the full table of
        // every session with column headers.
        if (!completedOnly) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.label_workout_completed_on),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(end = 8.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = TextHelpers.appFontFamily(),
                    lineHeight = 22.sp
                )
            )
            for (session in sections.filter { it.completed }) {
                Text(
                    text = session.sessionId,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(end = 8.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = TextHelpers.appFontFamily(),
                        lineHeight = 22.sp
                    )
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        } else {
            sessionStats()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
                    .background(MaterialTheme.colors.tableBackground)
            ) {
                // A divider above the first row and after every row closes off both ends of the
                // table.
                AppDivider()
                for (session in sections) {
                    sessionHistoryItem(session, onSessionClick)
                    AppDivider()
                }
            }
        }
    }
}

@Composable
fun workoutOverview(state: WorkoutViewModel) {
    val uiState by state.uiState.collectAsState()
    // The header with its back arrow stays outside the state checks, so it shows in the loading,
    // success and error states alike.
    Column(modifier = Modifier.fillMaxSize()) {
        android.support.v4.media.session.b_2.e(
            stringResource(R.string.title_workout_overview),
            null,
            ArrowBackIcon,
            { state.onBack() }
        )
        // Each state type gets its own check. The list appears only for success, a centered
        // spinner for loading, and retry content for an error.
        if (uiState is UiStateSuccess) {
            workoutSessions(state)
        }
        if (uiState is UiStateLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        if (uiState is UiStateError) {
            ErrorContent(message = errorMessageOf(uiState), onRetry = { state.retry() })
        }
    }
}

@JvmField
var cachedIconOne: ImageVector? = null

@JvmField
var arrowDropDownIcon: ImageVector? = null

@JvmField
var cachedIconTwo: ImageVector? = null

/**
 * Builds the vector on first access and caches it in arrowDropDownIcon, so later reads return the
 * same instance.
 */
val Icon_ArrowDropDown: ImageVector
    get() {
        if (arrowDropDownIcon != null) {
            return arrowDropDownIcon!!
        }
        val pathData = ArrayList<PathNode>(32)
        // Traces a downward triangle. It moves to (7,10), goes 5 right and 5 down to (12,15), then
        // 5 right and 5 up to (17,10), then draws a horizontal line back to x=7, and closes the
        // path.
        pathData.add(PathNode.MoveTo(7.0f, 10.0f))
        pathData.add(PathNode.RelativeLineTo(5.0f, 5.0f))
        pathData.add(PathNode.RelativeLineTo(5.0f, -5.0f))
        pathData.add(PathNode.HorizontalTo(7.0f))
        pathData.add(PathNode.Close)
        arrowDropDownIcon = ImageVector.Builder(
            name = "Outlined.ArrowDropDown",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).addPath(
            pathData = pathData,
            pathFillType = PathFillType.NonZero,
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        ).build()
        return arrowDropDownIcon!!
    }

@Composable
fun labelTextStyle(): TextStyle {
    return TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = TextHelpers.appFontFamily(),
        letterSpacing = 0.sp
    )
}

@Composable
fun bodyTextStyle(): TextStyle {
    // Unlike labelTextStyle it sets no fontWeight, so the weight comes from whatever style it is
    // merged into.
    return TextStyle(
        fontSize = 12.sp,
        fontFamily = TextHelpers.appFontFamily(),
        letterSpacing = 0.sp
    )
}

@Composable
fun rememberScrollState(): ScrollState {
    // Starts at scroll offset 0. The state is remembered, so the position survives recomposition.
    return androidx.compose.foundation.rememberScrollState(0)
}

// true scrolls vertically, false horizontally.
fun Modifier.scrollable(scrollState: ScrollState, enabled: Boolean): Modifier {
    // The flag chooses the axis, not whether scrolling is on: false still scrolls, just
    // horizontally.
    if (enabled) {
        return verticalScroll(scrollState)
    } else {
        return horizontalScroll(scrollState)
    }
}

// Rotates the content by the given number of degrees.
fun Modifier.roundedCorners(radius: Float): Modifier {
    // An angle of 0 returns the receiver unchanged, which avoids adding a graphics layer that
    // would do nothing.
    if (radius == 0f) {
        return this
    }
    return graphicsLayer(rotationZ = radius)
}

/**
 * packedValue carries two 32-bit float bit patterns: the high half is radiusX and the low half is
 * radiusY. For example, 0x4080000040800000 unpacks to 4.0 and 4.0, which gives the circular form.
 * If the halves differ, both radii are printed in the elliptical form, each formatted with
 * TextHelpers.formatFloat.
 */
fun cornerRadiusToString(packedValue: Long): String {
    val radiusX = Float.fromBits((packedValue shr 32).toInt())
    // Masking with 0xFFFFFFFF keeps only the low 32 bits before the conversion to Int, so the high
    // half does not leak into radiusY.
    val radiusY = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    return if (radiusX == radiusY) {
        "CornerRadius.circular(${TextHelpers.formatFloat(radiusX)})"
    } else {
        "CornerRadius.elliptical(${TextHelpers.formatFloat(radiusX)}, ${TextHelpers.formatFloat(radiusY)})"
    }
}
