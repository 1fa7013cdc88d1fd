package integrations

/** The integrations of the settings' dialogs, under the name app/settings2/SettingsScreenKt.kt uses. */
typealias IntegrationType = app.workout2.ConsoleSuspendAction
