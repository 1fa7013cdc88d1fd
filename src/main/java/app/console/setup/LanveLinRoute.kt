package app.console.setup

/**
 * The hardware selection's params are a TalbeRexParams, encoded as the workout control route encodes
 * them: its Moshi adapter is the one [LanveLinViewModel] reads them with.
 */
typealias LanveLinRoute = app.dialogs.TalbeRexRoute
