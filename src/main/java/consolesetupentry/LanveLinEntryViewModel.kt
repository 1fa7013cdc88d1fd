package consolesetupentry

/** The console setup's instruction steps under the name ServiceProvider (case 19) builds them by. */
typealias LanveLinEntryViewModel = lanvelin.DrillInfoCompanion
