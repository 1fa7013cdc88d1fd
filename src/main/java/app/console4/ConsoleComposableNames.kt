/*
 * Gives the console composables' names to the members that hold the same values, through a type
 * alias and read-only extension properties.
 */
package app.console4

import app.paywall.PaywallState

/*
 * The names under which app/console4/ConsoleComposables.kt reads the home's state, joined to the classes and members
 * that hold them (one thing under two names).
 */

/** The loaded home, whose status card the composables draw (the home's `Model`). */
typealias Screen = HomeData

/** The access state's texts, as the activation row reads them. */
val PaywallState.titleRes: Int? get() = titleResId
/**
 * Typed Int?, so a state with no subtitle id comes through as null.
 */
val PaywallState.messageRes: Int? get() = subtitleResId

/** The permission dialogs' state: the prompt that the controller's resolveBlocking shows while permissions are missing. */
val ConnectionController.dialogState get() = promptAction

/** ConsoleStateCollector's name for the update prompt's flag (its kind 4 sets it once an update is available). */
val HomeViewModel.showUpdatePrompt get() = isLoadingSettings
