package theme

/** The app's shared sizes under the name MainActivity imports (app/theme5/ThemeDimens.kt holds them). */
typealias ThemeSpacing = app.theme5.ThemeDimens
