/*
 * Adapts settings data into rows and dialog states for the settings screen. SettingsItem is the
 * row contract. EntryItem wraps a SettingsEntry, and EquipmentSettingsItem builds the bag and
 * tracker rows from fixed resources plus a click lambda. SettingsDialogState and its subclasses
 * tag which integration dialog is open, and SettingsDialogHidden carries no integration. The
 * composables draw the trailing status, the switch, the icon and the trackers' sheet from
 * StateFlows.
 */
package app.settings2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens.settings.DashboardViewModel
import app.selbetec.SelbeTecDestination
import com.cynenix.android.R
import integrations.IntegrationType
import model.GoogleFitSettingsItem
import model.SettingsSectionItem
import trackers.TrackerSettingsState

// Written new: the names that app/settings2/SettingsScreenKt.kt draws its rows and dialogs with, which stand nowhere.

/** A row of the settings as `showSettingsItem` draws it: its icon (tinted or not), title, text, divider and click. */
interface SettingsItem {
    /**
     * Null means the row has no icon.
     */
    fun icon(): Int?
    fun isIconTinted(): Boolean
    fun title(): Int
    /**
     * Null means the row has no description line.
     */
    fun description(): String?
    fun hasDivider(): Boolean
    fun onClick()
}

/** A row of the other form, [SettingsEntry] (the rows of app.screens.settings), drawn as a [SettingsItem]. */
open class EntryItem(val entry: SettingsEntry) : SettingsItem {
    override fun icon(): Int? = entry.icon
    override fun isIconTinted() = true
    override fun title() = entry.titleRes
    override fun description(): String? = entry.label
    override fun hasDivider() = true
    override fun onClick() {
        // A disabled entry swallows the click: run is called only when isEnabled is true at the
        // moment of the click.
        if (entry.isEnabled) entry.run()
    }
}

/**
 * The equipment rows, as SettingsEntryImpl (out: its console row runs on ConsoleCharacteristics) gives its kinds 0
 * and 1: the bag (its setup guide, `/selbeTec`, the route `BagDestination.createRoute(null, null)` names, a guess) and
 * the trackers (their sheet, when the trackers can be reached).
 */
class EquipmentSettingsItem private constructor(
    private val title: Int,
    private val label: String?,
    private val icon: Int?,
    private val click: () -> Unit,
) : SettingsItem {
    /**
     * Resolves the label string once, through the composer, so the row keeps the text from when it
     * was built.
     */
    constructor(composer: Composer, state: DashboardViewModel) : this(
        R.string.title_settings_cynenix_bag,
        composer.stringOf(R.string.label_setup_bag),
        R.drawable.ic_bag,
        { state.navigationManager.navigate(SelbeTecDestination.INSTANCE.getUrl(null, null)) },
    )

    /**
     * Reads label.value once at construction, so later changes to that State do not reach this
     * item. Clicks open the sheet only while isAvailable is true.
     */
    constructor(label: State<String>, state: TrackerSettingsState) : this(
        R.string.title_settings_trackers,
        label.value,
        null,
        { if (state.isAvailable()) state.open() },
    )

    override fun icon() = icon
    override fun isIconTinted() = true
    override fun title() = title
    override fun description() = label
    override fun hasDivider() = true
    /**
     * Runs the click lambda chosen by whichever constructor built the item.
     */
    override fun onClick() = click()
}

/**
 * consume is an internal Compose API, hence the opt-in; here it reads LocalContext from the
 * composer to reach the app resources.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
private fun Composer.stringOf(id: Int): String {
    val resources = (consume(androidx.compose.ui.platform.LocalContext)).resources
    return resources.getString(id)
}

/** The settings' dialog: none, or Google Fit's sync, unlink or consent dialog. */
open class SettingsDialogState(val integration: IntegrationType?)
/**
 * The hidden state has a null integration, while every visible dialog state takes a non-null
 * IntegrationType.
 */
object SettingsDialogHidden : SettingsDialogState(null)
class SyncDialogState(integration: IntegrationType) : SettingsDialogState(integration)
class UnlinkDialogState(integration: IntegrationType) : SettingsDialogState(integration)
class ConsentDialogState(integration: IntegrationType) : SettingsDialogState(integration)

/** The Google Fit row's trailing text: connected or not. */
@Composable
fun GoogleFitStatus(state: GoogleFitSettingsItem) {
    /**
     * Collected as state, so the text switches as soon as the connection flag changes.
     */
    val connected = state.connectedState.collectAsState().value
    Text(stringResource(if (connected) R.string.subtitle_google_fit_connected else R.string.label_google_fit_not_connected))
}

/** A section row's switch (the auto-stack and notifications rows). */
@Composable
fun SettingsSectionTrailing(state: SettingsSectionItem) {
    // The switch shows checkedState, but a toggle ignores the new value and just calls onClick, so
    // the item's own state decides the result.
    Switch(state.checkedState.collectAsState().value, { state.onClick() })
}

/** The trackers row's icon. */
@Composable
fun TrackerIcon(state: TrackerSettingsState) {
    Image(painterResource(R.drawable.ic_trackers_active), null, Modifier.size(24.dp))
}

/** The trackers' sheet: their state, and Close. */
@Composable
fun EquipmentSheetContent(state: DashboardViewModel) {
    val trackers = state.trackerState
    Column(Modifier.padding(24.dp)) {
        Text(stringResource(R.string.title_settings_trackers))
        // The title and info come from flows of the tracker settings and are collected, so the
        // sheet updates live.
        Text(trackers.settings().title.collectAsState().value)
        Text(trackers.settings().info.collectAsState().value)
        // Close closes the tracker settings first, then the bottom sheet.
        TextButton(onClick = { trackers.close(); state.bottomSheet.close() }) { Text(stringResource(R.string.button_close)) }
    }
}
