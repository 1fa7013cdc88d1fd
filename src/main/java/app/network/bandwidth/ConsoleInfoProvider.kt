package app.network.bandwidth

/**
 * Written new: what app/screens/settings/ReportBugSettingsItem.java takes its console info from; the console service
 * (app.console3.ConsoleService) is the one that the app hands in, and the item reads its console info state.
 */
interface ConsoleInfoProvider
