/*
 * An enum of help topics whose only constant has ordinal 0.
 */
package app.ui

/** A help page that a screen links to (console settings opens its own). */
enum class HelpTopic {
    CONSOLE_SETTINGS,
}
