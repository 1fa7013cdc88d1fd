/*
 * Draws the profile header in Compose. ProfileScreen emits the action row (edit, settings and an
 * optional console upsell button), then the avatar with name and member-since text, and gives both
 * the same modifier. No state is held here: clicks go to the caller's callbacks, and the shown
 * data comes only from UserProfile2.
 */
package app.profile2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.avatar.AvatarViewState
import app.combo2.LiveSettingsComponents
import app.profile3.UserProfile2
import app.upsell.ConsoleUpsellButton
import app.util2.ProfileMapper

private val staticInit: Unit = run {
    Color(4290099645L)
    Color(4292730849L)
    Color(4281480763L)
    Color(4283454811L)
}

/**
 * Passed to ConsoleUpsellButton together with the modifier and click callback.
 */
val HeaderHeight: Float = 70f

@Composable
fun ProfileSummary(
    modifier: Modifier,
    state: UserProfile2
) {
    // The avatar comes first, padded 16dp on each side and passed 40.dp, and the name and
    // member-since column follows it.
    Row(modifier = modifier) {
        ProfileMapper.Avatar(
            Modifier.padding(horizontal = 16.dp),
            AvatarViewState(state.mediumImageUrl, state.gender),
            40.dp
        )
        Column {
            // The name keeps to one line and ends with an ellipsis when too long. The member-since
            // line below sets no overflow, so it is simply clipped.
            Text(
                text = state.fullName,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LiveSettingsComponents.titleStyle()
            )
            Text(
                text = state.memberSince,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = LiveSettingsComponents.subtitleStyle()
            )
        }
    }
}

@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    state: UserProfile2,
    showConsoleUpsell: Boolean,
    onEditButtonClicked: () -> Unit,
    onSettingsButtonClicked: () -> Unit,
    onConsoleUpsellClicked: () -> Unit
) {
    // Both children go straight into the caller's layout, so their relative placement depends on
    // the parent.
    ProfileActions(
        modifier,
        showConsoleUpsell,
        onEditButtonClicked,
        onSettingsButtonClicked,
        onConsoleUpsellClicked
    )
    ProfileSummary(
        modifier,
        state
    )
}

@Composable
fun ProfileActions(
    modifier: Modifier,
    showConsoleUpsell: Boolean,
    onEditButtonClicked: () -> Unit,
    onSettingsButtonClicked: () -> Unit,
    onConsoleUpsellClicked: () -> Unit
) {
    // Padding end 8dp, then the status bar inset, then 8dp horizontal gives 16dp at the end and
    // 8dp at the start. The same 8dp also pads the upsell button's bottom.
    val f1 = 8.dp
    Row(
        modifier = modifier.then(
            Modifier.padding(end = f1).statusBarsPadding().padding(horizontal = f1, vertical = 4.dp)
        ),
        horizontalArrangement = Arrangement.End
    ) {
        IconButton(onClick = { onEditButtonClicked() }) {
            Icon(Icons.Default.Edit, contentDescription = null)
        }
        IconButton(onClick = { onSettingsButtonClicked() }) {
            Icon(Icons.Default.Settings, contentDescription = null)
        }
    }
    // The upsell button is emitted only when showConsoleUpsell is true, after the icon row.
    if (showConsoleUpsell) {
        ConsoleUpsellButton(
            modifier.then(Modifier.padding(bottom = f1)),
            HeaderHeight,
            { onConsoleUpsellClicked() }
        )
    }
}
