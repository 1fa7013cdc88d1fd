package theme

/** The app's shared sizes under the name the live settings import (app/theme5/ThemeDimens.kt holds them). */
typealias Dimens = app.theme5.ThemeDimens
