/*
 * Builds the Compose UI of the settings and equipment screens: a parallax banner, section headers,
 * reusable setting rows and the Google Fit dialogs. Nearly every row goes through
 * showSettingsItem, which reads its title, icon, description, divider and click handling from a
 * SettingsItem unless the caller passes its own lambdas. Screen-level functions read view-model
 * state and flows with collectAsState, so a new value recomposes the affected parts. Google Fit
 * steps are chosen by showSettingsDialog from the dialog state type and passed to
 * showConfirmationDialog. The Google Fit row owns an activity-result launcher and hands it to the
 * item's click handler.
 */
package app.settings2

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.e1_2
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cynenix.android.R
import common.TrackerStateEffects
import common.isSecondarySectionEnabled
import components.showConfirmationDialog
import devices.ConnectionSettings
import integrations.IntegrationType
import java.util.Locale
import kotlin.math.min
import app.screens.settings.DashboardViewModel
import model.GoogleFitSettingsItem
import model.SettingsSectionItem
import app.permission.dialog.PermissionDialogs
import sections.SettingsSection
import app.settings2.SettingsColors as ThemeColors
import theme.settingsItemBackground
import trackers.TrackerSettingsState
import typography.bannerBodyStyle
import typography.bannerTitleStyle

@Composable
fun showGoogleFitConsentDialog(onConfirmClick: () -> Unit, onCancelClick: () -> Unit) {
    // The first two callback slots both call onCancelClick, so either of those paths counts as a
    // cancel. Only the third slot runs onConfirmClick.
    showConfirmationDialog(
        R.string.title_google_authorization,
        R.string.message_google_fit_consent,
        R.drawable.ic_google_fit,
        R.string.button_ok,
        R.string.button_cancel,
        false,
        null,
        { onCancelClick.invoke() },
        { onCancelClick.invoke() },
        { onConfirmClick.invoke() },
        null,
        null,
        null,
        false,
        null
    )
}

@Composable
fun showGoogleFitUnlinkDialog(onConfirmClick: () -> Unit, onCancelClick: () -> Unit) {
    // Same callback wiring as the consent dialog, but with yes/no labels instead of ok/cancel. The
    // unlink is confirmed only through the third callback slot.
    showConfirmationDialog(
        R.string.title_google_fit,
        R.string.message_google_fit_unlink,
        R.drawable.ic_google_fit,
        R.string.button_generic_yes,
        R.string.button_generic_no,
        false,
        null,
        { onCancelClick.invoke() },
        { onCancelClick.invoke() },
        { onConfirmClick.invoke() },
        null,
        null,
        null,
        false,
        null
    )
}

@Composable
fun showGoogleFitSyncDialog(onCancelClick: () -> Unit) {
    // Both button label slots are null and no confirm callback is given. The first and fourth
    // callback slots both run onCancelClick, so the dialog can only be dismissed.
    showConfirmationDialog(
        R.string.title_google_fit,
        R.string.message_google_fit_sync,
        R.drawable.ic_google_fit,
        null,
        null,
        false,
        null,
        { onCancelClick.invoke() },
        null,
        null,
        { onCancelClick.invoke() },
        null,
        null,
        false,
        null
    )
}

@Composable
fun showSettingInfoBanner(scrollOffset: Int, onClick: () -> Unit) {
    val bannerText = stringResource(R.string.title_setting_info_banner)
    val bannerDescription = stringResource(R.string.message_setting_info_banner)

    // Children are drawn in order, so the image is painted first, then the 30% scrim over it, then
    // the text column on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .background(ThemeColors.bannerBackground)
    ) {
        val request = ImageRequest.Builder(LocalContext.current as Context)
            .data("https://cdn.example/assets/tracker-ads/more_screen_trackers_ad.jpg")
            .crossfade(true)
            .build()
        // Worked example: scrollOffset 600 gives translationY 200px. Any offset of 1000 or more
        // stops at about 333px. min only caps from above, so a negative offset moves the image up.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RectangleShape)
                // Parallax: the image moves at a third of the scroll offset, capped at 1000
                .graphicsLayer(translationY = min(scrollOffset, 1000) / 3.0f)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.scrim.copy(alpha = 0.3f))
        )
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 32.dp)
                .background(ThemeColors.bannerAccent),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Locale.ROOT makes the uppercase result the same on every device, whatever
            // locale-specific casing rules would otherwise apply.
            Text(
                text = bannerText.uppercase(Locale.ROOT),
                color = ThemeColors.onBanner,
                style = bannerTitleStyle()
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = bannerDescription,
                color = ThemeColors.onBanner,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                style = bannerBodyStyle()
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The accent fill and 2dp onBanner border match the column behind the button, so only
            // the outline sets the button apart.
            Button(
                onClick = onClick,
                modifier = Modifier.height(48.dp),
                border = BorderStroke(2.dp, ThemeColors.onBanner),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ThemeColors.bannerAccent,
                    contentColor = ThemeColors.onBanner
                )
            ) {
                // Button content
                Text(text = stringResource(R.string.button_learn_more))
            }
        }
    }
}

@Composable
fun showSettingsContent(state: DashboardViewModel) {

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        val settingsTitle = stringResource(R.string.title_settings)
        Text(
            text = settingsTitle,
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 10.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        // The primary section is always shown. The secondary section appears only when
        // isSecondarySectionEnabled() returns true.
        showSettingsSection(state.primarySectionItem)
        if (isSecondarySectionEnabled()) {
            showSettingsSection(state.secondarySectionItem)
        }
        // The Google Fit row needs two conditions: the feature flag is on, and the collected
        // isGoogleFitHidden value is false. A change in that flow recomposes and shows or hides
        // the row.
        if (state.isGoogleFitEnabled) {
            val showSettings = state.isGoogleFitHidden.collectAsState().value
            if (!showSettings) {
                showGoogleFitDialog(state.googleFitItem)
            }
        }
    }
}

@Composable
fun showEquipmentScreen(state: DashboardViewModel) {
    val consoleHelper = state.connectionState
    val showSettings = state.trackerState
    // The bottom sheet content is set during composition each time the collected sheet value reads
    // Expanded. In any other state this call is skipped.
    if (showSettings.sheetValue.collectAsState().value == ModalBottomSheetValue.Expanded) {
        state.bottomSheet.setContent { EquipmentSheetContent(state) }
    }
    // Tracker effects and permission dialogs are composed before the column, so they stay active
    // while this screen is composed, no matter what the rows show.
    TrackerStateEffects(showSettings, showSettings.events)
    PermissionDialogs(consoleHelper, consoleHelper.permissionState)

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.title_equipment),
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 10.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        ConnectionSettings(consoleHelper)
        showTrackerSettings(showSettings)
        // This row is built from currentComposer and the whole view model, unlike
        // showTrackerSettings, which passes a collected title state.
        showSettingsItem(EquipmentSettingsItem(currentComposer, state))
    }
}

@Composable
fun showGoogleFitDialog(state: GoogleFitSettingsItem) {
    val googleFitHelper = e1_2(6)

    // rememberLauncherForActivityResult keeps one registered launcher across recompositions. Each
    // result is forwarded to state.onActivityResult.
    val launcher = rememberLauncherForActivityResult(googleFitHelper) { result ->
        state.onActivityResult(result)
    }
    // The launcher is given to state.onClick so the item can start the activity itself. This
    // lambda replaces the item's default click handling in showSettingsItem.
    val callback: () -> Unit = { state.onClick(launcher) }
    showSettingsItem(state, callback, trailing = { GoogleFitStatus(state) })
}

@Composable
fun showSettingsDialog(
    dialogState: SettingsDialogState,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Only Google Fit dialogs are handled. Any other integration, or a state type not matched
    // below, renders nothing.
    if (dialogState.integration == IntegrationType.GOOGLE_FIT) {
        when (dialogState) {
            is SyncDialogState -> {
                // The sync dialog takes no confirm action, so onConfirmClick is not used here.
                showGoogleFitSyncDialog(onCancelClick)
            }

            is UnlinkDialogState -> {
                showGoogleFitUnlinkDialog(onConfirmClick, onCancelClick)
            }

            is ConsentDialogState -> {
                showGoogleFitConsentDialog(onConfirmClick, onCancelClick)
            }

            else -> {}
        }
    }
}

@Composable
fun showSettingsItem(
    state: SettingsItem,
    onClick: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null
) {
    // The outer Box lets the divider overlay the bottom edge of the row without adding height.
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 54.dp)
                .background(MaterialTheme.colors.settingsItemBackground)
                .clickable { if (onClick != null) onClick() else state.onClick() }
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 62dp slot is always laid out, even with no icon, so titles line up across rows.
            Box(
                modifier = Modifier.width(62.dp),
                contentAlignment = Alignment.Center
            ) {
                // A custom icon lambda wins over state.icon(). When neither gives an icon, the
                // slot stays empty.
                if (icon != null) {
                    icon()
                } else {
                    val res = state.icon()
                    if (res != null) {
                        Image(
                            painter = painterResource(res.toInt()),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            colorFilter = if (state.isIconTinted()) {
                                ColorFilter.tint(MaterialTheme.colors.onSurface)
                            } else {
                                null
                            }
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // title() must return a string resource id, while description() returns ready text
                // or null. A null description leaves a single-line title.
                Text(text = stringResource(state.title()), fontSize = 14.sp)
                val description = state.description()
                if (description != null) {
                    Text(text = description, fontSize = 12.sp, lineHeight = 14.sp)
                }
            }
            // Trailing content runs with the Row's scope, so it can use RowScope modifiers such as
            // weight or align.
            trailing?.invoke(this)
        }
        if (state.hasDivider()) {
            // The 62dp start padding matches the icon slot width, so the divider begins under the
            // text.
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(start = 62.dp)
            )
        }
    }
}

@Composable
fun showAccountSupportSection(state: SettingsSection) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Section type 3 is the account section, every other type is support
        val titleRes = when (state.sectionType) {
            3 -> R.string.title_settings_account
            else -> R.string.title_settings_support
        }
        // indication null removes the press ripple, but the title still reacts to taps through
        // onTitleClick.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 10.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { state.onTitleClick() },
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        // Items are cast to SettingsItem without a check. Each one is shown with default
        // arguments, so its own click, icon and divider apply.
        @Suppress("UNCHECKED_CAST")
        for (e in state.items as Iterable<SettingsItem>) {
            showSettingsItem(e)
        }
    }
}

@Composable
fun showSettingsSection(state: SettingsSectionItem) {
    // The only change from a plain row is the trailing content, built by SettingsSectionTrailing
    // from the same section item.
    showSettingsItem(state, trailing = { SettingsSectionTrailing(state) })
}

@Composable
fun showTrackerSettings(state: TrackerSettingsState) {
    // Title and info are collected separately, so a change to either flow recomposes this row.
    val trackerSettingsTitle = state.settings().title.collectAsState()
    val trackerSettingsInfo = state.settings().info.collectAsState()

    // TrackerIcon replaces the item's resource icon. The info value is shown through toString(),
    // whatever its type.
    showSettingsItem(
        EquipmentSettingsItem(trackerSettingsTitle, state),
        icon = { TrackerIcon(state) },
        trailing = { Text(text = trackerSettingsInfo.value.toString()) }
    )
}
