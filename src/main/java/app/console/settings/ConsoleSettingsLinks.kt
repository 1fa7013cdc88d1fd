package app.console.settings

import app.filter.LifecycleListener
import app.filter.NavigationManager
import app.flags.Environment
import app.sync.ConsoleStatusChecker
import app.ui.HelpTopic

/**
 * The help page of [topic]: the support address that the settings give (`cynenix.prod.supportUrl`);
 * the checker knows no other help address.
 */
fun ConsoleStatusChecker.getUrl(topic: HelpTopic): String = Environment.PROD.supportUrl

/** Goes back one screen, handing [result] to the screen below (see [NavigationManager.runOnMain]). */
fun NavigationManager.navigateBack(result: LifecycleListener?) = runOnMain(result)
