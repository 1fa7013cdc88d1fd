package app.ui.theme

/** The app's shared sizes under the name the trainer cards (app/ui/workout/TrainerCards.kt) import: app.theme5.ThemeDimens. */
typealias Dimens = app.theme5.ThemeDimens
