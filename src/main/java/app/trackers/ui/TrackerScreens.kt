/*
 * Builds the Compose screens of a tracker activation flow from one TrackerState. Each public
 * screen is a scrolling, horizontally padded column with a title, artwork or text, and buttons
 * whose clicks call the matching TrackerState callback. MainContent holds the code entry. It reads
 * whether the soft keyboard is visible and passes that down as isMaybeLaterVisible, so the
 * heading, the first info line, the code-info button and the maybe-later button leave the layout
 * while the user types. ContentCard and ActivateSection collect TrackerState flows as Compose
 * state, so new text or a new music source recomposes them. The private Title, Description,
 * LoadingDots and TrackerIcons helpers give every screen the same typography and artwork.
 */
package app.trackers.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.w
import androidx.compose.ui.text.font.x
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.trackers.activation.MusicSource
import app.trackers.activation.TrackerState
import app.ui.buttons.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.fonts.bodyFontFamily
import app.ui.fonts.headingFontFamily
import app.ui.theme.FieldAccentColor
import app.ui.theme.TrackerShapeColor
import com.cynenix.android.R
import app.animation2.g0_2

/**
 * Entry field bound to state.textValue. Each edit goes to onTextChange and is not kept locally, so
 * the shown text changes only when the state emits the new value. The field is disabled while the
 * selected music source is Loading, and the keyboard's Done action calls onDone.
 */
@Composable
private fun ContentCard(state: TrackerState) {
    val textValue by state.textValue.collectAsState()
    val musicSource by state.selectedMusicSource.collectAsState()

    // KeyboardCapitalization.Characters only asks the keyboard for capitals and does not alter
    // what reaches onTextChange. All four indicator colors are FieldAccentColor, so the underline
    // looks the same when focused, unfocused or disabled. The placeholder lambda is passed only
    // while the text is empty.
    TextField(
        value = textValue,
        onValueChange = { state.onTextChange(it) },
        modifier = Modifier.fillMaxWidth(),
        enabled = musicSource != MusicSource.Loading,
        textStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.x,
            fontFamily = bodyFontFamily(),
            lineHeight = 16.sp
        ).copy(textAlign = TextAlign.Center),
        placeholder = if (textValue.isEmpty()) {
            { Text(text = "??????") }
        } else null,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrectEnabled = false
        ),
        keyboardActions = KeyboardActions(onDone = { state.onDone() }),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.background,
            cursorColor = FieldAccentColor,
            focusedIndicatorColor = FieldAccentColor,
            unfocusedIndicatorColor = FieldAccentColor,
            disabledIndicatorColor = FieldAccentColor
        )
    )
}

/**
 * Activate button, followed by a 24 dp gap and the maybe-later button unless isMaybeLaterVisible
 * is true. The activate button is enabled only when isActivateButtonEnabled is true and the music
 * source is not Loading. For example, an enabled flag of true with the source Loading gives a
 * disabled button with a progress indicator as its trailing icon.
 */
@Composable
private fun ActivateSection(state: TrackerState, isMaybeLaterVisible: Boolean) {
    val musicSource by state.selectedMusicSource.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        // The string resource is resolved during composition, so it follows the current
        // configuration's locale.
        val activateText = stringResource(R.string.button_activate)
        val isActivateButtonEnabled by state.isActivateButtonEnabled.collectAsState()
        // The trailing icon checks selectedMusicSource.value directly, while the enabled check
        // uses the collected musicSource; both compare against Loading.
        PrimaryButton(
            text = activateText,
            onClick = { state.onActivate() },
            modifier = Modifier.fillMaxWidth(),
            enabled = isActivateButtonEnabled && musicSource != MusicSource.Loading,
            trailingIcon = if (state.selectedMusicSource.value == MusicSource.Loading) {
                { CircularProgressIndicator() }
            } else null
        )

        // The secondary action is hidden while the keyboard is shown
        if (!isMaybeLaterVisible) {
            Spacer(modifier = Modifier.height(24.dp))
            val maybeLaterText = stringResource(R.string.button_maybe_later)
            SecondaryButton(
                text = maybeLaterText,
                onClick = { state.onMaybeLater() },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Shows the first code-info description line only while isMaybeLaterVisible is false, entering and
 * leaving with the transitions returned by g0_2.
 */
@Composable
private fun AnimatedIcon(isMaybeLaterVisible: Boolean) {
    AnimatedVisibility(
        visible = !isMaybeLaterVisible,
        enter = g0_2.b(),
        exit = g0_2.h()
    ) {
        Description(messageId = R.string.description_code_info_1)
    }
}

/**
 * Uses the same visibility rule as AnimatedIcon, wrapping the code-info button whose click calls
 * onCodeInfo.
 */
@Composable
private fun AnimatedContent(state: TrackerState, isMaybeLaterVisible: Boolean) {
    AnimatedVisibility(
        visible = !isMaybeLaterVisible,
        enter = g0_2.b(),
        exit = g0_2.h()
    ) {
        SecondaryButton(
            text = stringResource(R.string.title_code_info),
            onClick = { state.onCodeInfo() },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Uses the same visibility rule, wrapping a Title that reuses the activate button's string as the
 * screen heading.
 */
@Composable
private fun AnimatedFade(isMaybeLaterVisible: Boolean) {
    AnimatedVisibility(
        visible = !isMaybeLaterVisible,
        enter = g0_2.b(),
        exit = g0_2.h()
    ) {
        Title(messageId = R.string.button_activate)
    }
}

/**
 * Error screen: heading, error artwork and an explanation, then a try-again button calling
 * onTryAgain and a contact-support button calling onContactSupport.
 */
@Composable
fun UnableTrackersContent(state: TrackerState) {
    // Padding comes before verticalScroll, so the 16 dp side insets stay fixed while the content
    // scrolls inside them; the other screens repeat this order.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        Title(messageId = R.string.title_unable_trackers)
        Spacer(modifier = Modifier.height(56.dp))
        // A null contentDescription marks the artwork as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(R.drawable.ic_trackers_error),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(52.dp))
        Description(messageId = R.string.description_unable_trackers)
        // The weighted spacer takes whatever column height is left after the fixed-size children,
        // if any, and puts it between the text and the buttons.
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.button_try_again),
            onClick = { state.onTryAgain() },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(24.dp))
        SecondaryButton(
            text = stringResource(R.string.button_contact_customer_success),
            onClick = { state.onContactSupport() },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Explains the code with artwork and three description paragraphs 12 dp apart. Got it calls
 * onGotIt, and contact support is offered as on the error screens.
 */
@Composable
fun CodeInfoContent(state: TrackerState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        Title(messageId = R.string.title_code_info)
        Spacer(modifier = Modifier.height(56.dp))
        Image(
            painter = painterResource(R.drawable.ic_qr_code),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(52.dp))
        Description(messageId = R.string.description_code_info_1)
        Spacer(modifier = Modifier.height(12.dp))
        Description(messageId = R.string.description_code_info_2)
        Spacer(modifier = Modifier.height(12.dp))
        Description(messageId = R.string.description_code_info_3)
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.label_got_it),
            onClick = { state.onGotIt() },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(24.dp))
        SecondaryButton(
            text = stringResource(R.string.button_contact_customer_success),
            onClick = { state.onContactSupport() },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * WindowInsets.isImeVisible is marked experimental in Compose foundation, which is why the opt-in
 * is needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MainContent(state: TrackerState) {
    // True while the soft keyboard is shown, and passed as isMaybeLaterVisible to every animated
    // child. True hides the heading, the info line, the code-info button and the maybe-later
    // button, leaving the tracker icons, the field and the activate button.
    val isExperimentsEnabled = WindowInsets.isImeVisible

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        AnimatedFade(isMaybeLaterVisible = isExperimentsEnabled)
        Spacer(modifier = Modifier.height(40.dp))
        TrackerIcons()
        Spacer(modifier = Modifier.height(48.dp))
        AnimatedIcon(isMaybeLaterVisible = isExperimentsEnabled)
        Spacer(modifier = Modifier.height(28.dp))
        ContentCard(state = state)
        Spacer(modifier = Modifier.height(16.dp))
        AnimatedContent(
            state = state,
            isMaybeLaterVisible = isExperimentsEnabled
        )
        // With the keyboard hidden, leftover height goes above the activate section. With it
        // shown, the section follows the code-info slot directly.
        if (!isExperimentsEnabled) {
            Spacer(modifier = Modifier.weight(1f))
        }
        ActivateSection(
            state = state,
            isMaybeLaterVisible = isExperimentsEnabled
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Shown for an unrecognized code: heading, LoadingDots in place of artwork and two description
 * paragraphs, then try-again and contact-support buttons wired as in UnableTrackersContent.
 */
@Composable
fun CodeNotRecognizedContent(state: TrackerState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        Title(messageId = R.string.title_code_not_recognized)
        Spacer(modifier = Modifier.height(56.dp))
        LoadingDots()
        Spacer(modifier = Modifier.height(52.dp))
        Description(messageId = R.string.description_code_not_recognized_1)
        Spacer(modifier = Modifier.height(18.dp))
        Description(messageId = R.string.description_code_not_recognized_2)
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.button_try_again),
            onClick = { state.onTryAgain() },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(24.dp))
        SecondaryButton(
            text = stringResource(R.string.button_contact_customer_success),
            onClick = { state.onContactSupport() },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Success screen with a single Got it button that calls onGotIt. Its gap under the heading is 60
 * dp, where the other screens use 56 dp.
 */
@Composable
fun TrackersActivatedContent(state: TrackerState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        Title(messageId = R.string.title_trackers_activated)
        Spacer(modifier = Modifier.height(60.dp))
        Image(
            painter = painterResource(R.drawable.ic_trackers_success),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(52.dp))
        Description(messageId = R.string.description_trackers_activated)
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.label_got_it),
            onClick = { state.onGotIt() },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Centered body paragraph from a string resource. It is inset a further 24 dp on each side beyond
 * the screen padding and set at 14 sp with a 22 sp line height.
 */
@Composable
private fun Description(messageId: Int) {
    Text(
        text = stringResource(messageId),
        modifier = Modifier.padding(horizontal = 24.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.w,
            fontFamily = bodyFontFamily(),
            lineHeight = 22.sp
        )
    )
}

/**
 * Centered heading inside a full-width box with 32 dp side insets. Kotlin's uppercase() uses
 * locale-invariant rules, so the casing does not depend on the device locale.
 */
@Composable
private fun Title(messageId: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        // Text's explicit fontSize argument takes precedence over the one in style, so titles
        // render at 28 sp, not 24 sp.
        Text(
            text = stringResource(messageId).uppercase(),
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.w,
                fontFamily = headingFontFamily()
            ),
            fontSize = 28.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Failure screen that offers only contact support and has no retry button.
 */
@Composable
fun TrackersNotActivatedContent(state: TrackerState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        Title(messageId = R.string.label_trackers_not_activated)
        Spacer(modifier = Modifier.height(56.dp))
        Image(
            painter = painterResource(R.drawable.ic_trackers_error),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(52.dp))
        Description(messageId = R.string.message_contact_customer_success)
        // The fixed 18 dp spacer and the weighted one stack, so at least 18 dp separates the
        // message from the button.
        Spacer(modifier = Modifier.height(18.dp))
        Spacer(modifier = Modifier.weight(1f))
        SecondaryButton(
            text = stringResource(R.string.button_contact_customer_success),
            onClick = { state.onContactSupport() },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Row of six identical bordered character boxes. The first padding leaves 3 dp outside each
 * border, giving 6 dp between neighbours. The second pads the text 10 dp by 5 dp inside the
 * border. As in Title, the explicit 33 sp overrides the style's 24 sp.
 */
@Composable
private fun LoadingDots() {
    Row {
        repeat(6) {
            Text(
                text = "?",
                modifier = Modifier
                    .padding(horizontal = 3.dp)
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colors.onSurface,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.w,
                    fontFamily = headingFontFamily()
                ),
                fontSize = 33.sp
            )
        }
    }
}

/**
 * Two copies of the large tracker shape, both tinted with TrackerShapeColor and centered with a 16
 * dp gap between them.
 */
@Composable
private fun TrackerIcons() {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_tracker_large_shape),
            contentDescription = null,
            colorFilter = ColorFilter.tint(TrackerShapeColor)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Image(
            painter = painterResource(R.drawable.ic_tracker_large_shape),
            contentDescription = null,
            colorFilter = ColorFilter.tint(TrackerShapeColor)
        )
    }
}
