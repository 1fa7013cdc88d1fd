package app.theme5

/** The screens' name for the theme's sizes. */
typealias Dimens = ThemeDimens
