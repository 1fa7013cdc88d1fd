/*
 * Keys for help lookups, and HelpLinks accepts any of them.
 */
package app.ui

/**
 * Written new (stood nowhere): the screens that have a help page, as the first commit's
 * app/console/setup/HardwareSelectionAction.java names them.
 */
enum class ScreenKey {
    HARDWARE_SELECTION,
}
