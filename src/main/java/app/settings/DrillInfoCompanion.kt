package app.settings

/**
 * Written new: the base that [HdmiSettingsViewModel] implements and that [SettingsActions] takes its owner as
 * (the actions cast it back to the view model); no file gives it members.
 */
interface DrillInfoCompanion
