/*
 * Holds one settings section's type code, its rows and a title-click handler that defaults to
 * doing nothing; onTitleClick simply runs that handler.
 */
package sections

import app.settings2.SettingsItem

/**
 * Written new: a section of the settings' rows as `showAccountSupportSection` draws it: its type (3 the account, any
 * other the support), its rows and what a click on its title does.
 */
class SettingsSection(val sectionType: Int, val items: List<SettingsItem>, private val titleClick: () -> Unit = {}) {
    fun onTitleClick() = titleClick()
}
