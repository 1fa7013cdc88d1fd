package app.workout2

/**
 * Written new: the integration that a settings dialog state is for (app/settings2/SettingsItemBase.java and its
 * items hold it; app/screens/settings/SettingsStateCollector.java names GOOGLE_FIT, the only one the code names).
 */
enum class ConsoleSuspendAction { GOOGLE_FIT }
