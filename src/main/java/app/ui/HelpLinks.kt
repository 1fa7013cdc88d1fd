/*
 * Hands out help addresses from the single string given at construction.
 */
package app.ui

/**
 * Written new (stood nowhere): the help page of a screen, which the hardware selection's Help opens
 * (app/console/setup/HardwareSelectionAction.java kind 2). The code names no page per screen: every
 * screen's help is the support site (the environment's supportUrl setting).
 */
class HelpLinks(private val supportUrl: String) {
    /**
     * Returns the same string for every key, including constants added later.
     */
    fun getLink(key: ScreenKey): String = supportUrl
}
