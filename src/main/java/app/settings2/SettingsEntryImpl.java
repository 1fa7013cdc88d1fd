/*
 * Settings entry with three behaviours, chosen by which constructor is used. The bag entry is
 * built from a view model, the trackers entry from a tracker controller, and the console settings
 * entry from console characteristics. Each constructor fixes kind, stores its source object and
 * reads the label once, so later changes to the flag do not change it. The getters and run switch
 * on kind and cast source to the matching type, so kind and source must always agree.
 */
package app.settings2;

import app.console.settings.ConsoleSettingsDestination;
import app.filter.NavigationManager;
import app.injection.BluetoothStateManager;
import app.injection.PermissionChecker;
import app.runtime.Composer;
import app.runtime.MutableFlag;
import app.screens.settings.DashboardViewModel;
import app.ui.util.StringResources;

import bag.BagDestination;

import ble.services.ConsoleCharacteristics;

import com.cynenix.android.R;

import dialog.DialogState;

import trackers.TrackerController;

public final class SettingsEntryImpl implements SettingsEntry {
    // 0: bag, 1: trackers, 2: console settings
    public final int kind;
    /**
     * Its type depends on kind: a DashboardViewModel, a TrackerController or
     * ConsoleCharacteristics. It is cast back in run.
     */
    public final Object source;
    public final String label;

    public SettingsEntryImpl(MutableFlag mutableFlag, TrackerController controller) {
        this.kind = 1;
        this.source = controller;
        this.label = (String) mutableFlag.getValue();
    }

    @Override
    public final Integer getIcon() {
        switch (kind) {
            case 0:
                return R.drawable.ic_bag;
            case 1:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final int getTitleRes() {
        switch (kind) {
            case 0:
                return R.string.title_settings_cynenix_bag;
            case 1:
                return R.string.title_settings_trackers;
            default:
                return R.string.title_settings_cynenix_console_settings;
        }
    }

    @Override
    public final String getLabel() { return this.label; }

    @Override
    public final boolean isEnabled() { return true; }

    @Override
    public final boolean isVisible() {
        switch (kind) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DashboardViewModel viewModel = (DashboardViewModel) this.source;
                // Navigates to the bag route created with no arguments, passing 62 as the last
                // argument.
                NavigationManager.navigate(viewModel.navigationManager, BagDestination.INSTANCE.createRoute(null, null), null, 62);
                return;
            }
            case 1: {
                TrackerController handler = (TrackerController) this.source;
                // Opens trackers only when the controller reports them available. Otherwise the
                // call does nothing.
                if (handler.isAvailable()) handler.open();
                return;
            }
            default: {
                ConsoleCharacteristics consoleCharacteristics = (ConsoleCharacteristics) this.source;
                // The checks run in order. Missing permissions show the permission dialog.
                // Otherwise, disabled Bluetooth shows the Bluetooth dialog. Otherwise, navigation
                // goes to the console settings route.
                if (!((PermissionChecker) consoleCharacteristics.permissionChecker).hasAllPermissions()) {
                    ((DialogState) consoleCharacteristics.permissionDialog).show();
                } else if (!((BluetoothStateManager) consoleCharacteristics.bluetoothStateManager).isEnabled()) {
                    ((DialogState) consoleCharacteristics.bluetoothDialog).show();
                } else {
                    NavigationManager navigationManager = (NavigationManager) consoleCharacteristics.navigationManager;
                    ConsoleSettingsDestination destination = ConsoleSettingsDestination.INSTANCE;
                    NavigationManager.navigate(navigationManager, "/consoleSettings", null, 62);
                }

                // Runs on every path, including after a dialog is shown instead of navigating.
                consoleCharacteristics.updateStatus();
                return;
            }
        }
    }

    public SettingsEntryImpl(MutableFlag mutableFlag, ConsoleCharacteristics consoleCharacteristics) {
        this.kind = 2;
        this.source = consoleCharacteristics;
        this.label = (String) mutableFlag.getValue();
    }

    public SettingsEntryImpl(Composer composer, DashboardViewModel viewModel) {
        this.kind = 0;
        this.source = viewModel;
        // The bag label comes from a string resource, so this constructor needs a composer.
        this.label = StringResources.stringResource(R.string.label_setup_bag, composer);
    }
}
