/*
 * Settings entry for logging out. Running it sets the dashboard's showLogoutDialog flow to true.
 * Its visibility comes from hasAnnualUpgrade, and it is always enabled, with the exit icon, the
 * logout title resource and no label text.
 */
package app.screens.settings;

import com.cynenix.android.R;

import app.settings2.SettingsEntry;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LogoutSettingsItem implements SettingsEntry {

    public final DashboardViewModel screen;
    public final boolean isEnabled2;

    @Override
    public final void run() {
        MutableStateFlow<Boolean> n = this.screen.showLogoutDialog;
        Boolean bool = Boolean.TRUE;
        n.getClass();
        n.setValue(bool);
    }

    @Override
    public final boolean isVisible() {
        return this.isEnabled2;
    }

    @Override
    public final Integer getIcon() {
        return R.drawable.ic_exit;
    }

    @Override
    public final String getLabel() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int getTitleRes() {
        return R.string.label_settings_logout;
    }

    public LogoutSettingsItem(DashboardViewModel dashboardViewModel) {
        this.screen = dashboardViewModel;
        // Copied once into a primitive, so later changes to hasAnnualUpgrade don't affect
        // isVisible on this instance.
        this.isEnabled2 = dashboardViewModel.hasAnnualUpgrade;
    }
}
