package integrations

/** Written new: the outside services whose dialogs the settings show (`showSettingsDialog`); Google Fit is the one the code names. */
enum class IntegrationType { GOOGLE_FIT }
