package app.workout2

/** The stats panel under the name that its refresh reads. */
typealias PanelState = app.panel.PanelState
