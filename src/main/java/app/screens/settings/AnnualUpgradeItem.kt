/*
 * Settings row that, when run, navigates to the annual-upgrade route; it always reports itself
 * enabled and uses fixed title and icon resources.
 */
package app.screens.settings

import app.settings2.SettingsEntry
import com.cynenix.android.R

class AnnualUpgradeItem(private val viewModel: DashboardViewModel) : SettingsEntry {

    private val label: String = viewModel.application.getString(R.string.label_settings_switch_and_save)
    /**
     * Captured once at construction, so isVisible keeps this value even if the view model flag
     * changes later.
     */
    private val enabled: Boolean = viewModel.isSettingEnabled

    public override fun run() {
        viewModel.navigationManager.navigate("/annualUpgrade")
    }

    public override fun isVisible(): Boolean {
        return enabled
    }

    public override fun getIcon(): Int? {
        return R.drawable.ic_piggy_bank
    }

    public override fun getLabel(): String {
        return label
    }

    public override fun isEnabled(): Boolean {
        return true
    }

    public override fun getTitleRes(): Int {
        return R.string.label_settings_upgrade_to_annual
    }
}
