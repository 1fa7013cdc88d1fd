/*
 * Settings entry that starts a bug report. run reads the user's uuid from the dashboard's profile
 * state, whether a console was connected, and the current ConsoleInfo, and passes them with the
 * Application to EmailUtil.reportBug. isVisible always returns false, so the entry reports itself
 * hidden while isEnabled stays true.
 */
package app.screens.settings;

import android.app.Application;

import com.cynenix.android.R;
import com.cynenix.base.model.user.UserProfile;

import app.console3.ConsoleService;
import app.console6.ConsoleInfo;

import app.network.bandwidth.ConsoleInfoProvider;

import app.settings2.SettingsEntry;

import app.sync.ConsoleStatusChecker;

import util.EmailUtil;

public final class ReportBugSettingsItem implements SettingsEntry {
    public final ConsoleStatusChecker profileRepository;
    public final ConsoleInfoProvider hostProvider;
    public final DashboardViewModel owner;

    @Override
    public final void run() {
        DashboardViewModel dashboardViewModel = this.owner;
        Application application = dashboardViewModel.application;
        // A missing profile and a null uuid both fall back to an empty string, so reportBug never
        // receives a null id.
        String str = null;
        UserProfile userProfile = (UserProfile) dashboardViewModel.userRepository.profileState.getValue();
        if (userProfile != null) {
            str = userProfile.uuid;
        }
        if (str == null) {
            str = "";
        }
        // The connection flag and the console info are read each time run is called, not captured
        // at construction.
        boolean wasConsoleConnected = this.profileRepository.wasConsoleConnected();
        // The cast assumes hostProvider is a ConsoleService; any other ConsoleInfoProvider throws
        // ClassCastException here.
        EmailUtil.reportBug(application, str, wasConsoleConnected, (ConsoleInfo) ((ConsoleService) this.hostProvider).consoleInfoState.getValue());
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final Integer getIcon() {
        return R.drawable.ic_bug;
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
        return R.string.label_settings_report_bug;
    }

    public ReportBugSettingsItem(DashboardViewModel dashboardViewModel, ConsoleStatusChecker consoleStatusChecker, ConsoleInfoProvider consoleInfoProvider) {
        this.owner = dashboardViewModel;
        this.profileRepository = consoleStatusChecker;
        this.hostProvider = consoleInfoProvider;
    }
}
