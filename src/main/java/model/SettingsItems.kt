/*
 * Wraps settings entries for the settings screen. SettingsSectionItem exposes a switch item's
 * checked state. GoogleFitSettingsItem drives the Google Fit link: onClick must come first because
 * it stores the result launcher that signIn later uses, and onActivityResult refreshes the
 * connected flag.
 */
package model

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.googlefit.GoogleFitService
import app.screens.settings.DashboardViewModel
import app.screens.settings.GoogleFitItem
import app.screens.settings.SettingsSwitchItem
import app.settings2.ConsentDialogState
import app.settings2.EntryItem
import app.settings2.UnlinkDialogState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import integrations.IntegrationType
import kotlinx.coroutines.flow.MutableStateFlow

// Written new: the settings' section and Google Fit rows that app/settings2/SettingsScreenKt.kt draws.

/** A switch row of the settings' first section (the auto-stack and notifications rows): a click flips it. */
class SettingsSectionItem(val switchItem: SettingsSwitchItem) : EntryItem(switchItem) {
    /**
     * The getter reads through to the wrapped item each time, so both share one flow.
     */
    val checkedState: MutableStateFlow<Boolean> get() = switchItem.checkedState
    override fun isIconTinted() = false
}

/**
 * The Google Fit row (over [GoogleFitItem]): a click asks to unlink a connected account, or for consent before
 * signing in; the sign-in's result updates the row.
 */
class GoogleFitSettingsItem(private val viewModel: DashboardViewModel, item: GoogleFitItem) : EntryItem(item) {
    private val service: GoogleFitService = viewModel.googleFitIntegrationService
    val connectedState: MutableStateFlow<Boolean> = item.connectedState
    /**
     * Stays null until onClick stores a launcher, so signIn does nothing before that.
     */
    private var launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null

    fun onClick(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        this.launcher = launcher
        // Setting the view model's dialog state opens the unlink dialog when the account is
        // already connected, and the consent dialog otherwise.
        viewModel.dialogState.value =
            if (service.isConnected()) UnlinkDialogState(IntegrationType.GOOGLE_FIT) else ConsentDialogState(IntegrationType.GOOGLE_FIT)
    }

    /** The consent given: the Google sign-in with the fitness scope. */
    fun signIn() {
        launcher?.launch(GoogleSignIn.getClient(viewModel.application, GoogleFitService.SIGN_IN_OPTIONS).signInIntent)
    }

    fun onActivityResult(result: ActivityResult) {
        // The result's contents are not read; the row re-queries the service, so it shows whatever
        // the service reports once the sign-in flow ends.
        connectedState.value = service.isConnected()
    }
}
