/*
 * Starts a drill by handing the countdown length, in seconds, straight to the controller's
 * startCountdown; nothing else is set before it.
 */
package app.launch

import app.engine.EngineController

/**
 * Written new (app/drill/ScreenActions.kt kind 11 calls it, it stood nowhere): the drill starts with its countdown of
 * [countdownSeconds] (the view model's startMode), as the view model's own start does once the intro video reaches it.
 */
fun launchDrill(controller: EngineController, countdownSeconds: Double) {
    controller.startCountdown(countdownSeconds)
}
