/*
 * Declares an empty marker interface plus a typealias for it, so both names refer to one and the
 * same type.
 */
package app.settings

/**
 * Written new: the owner that [HdmiSettingsViewModel] is to its actions ([SettingsActions], [DebugAction]; the
 * actions cast it back to the view model); no file gives it members. The first commit names it DebugOwner
 * (DebugAction.java, Java) and DrillInfoCompanion (the Kotlin files).
 */
interface DebugOwner

typealias DrillInfoCompanion = DebugOwner
