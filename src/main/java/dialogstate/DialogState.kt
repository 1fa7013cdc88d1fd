package dialogstate

/** A screen's dialog and whether it shows (app.dialog.DialogState), under the name the heart rate sheet imports. */
typealias DialogState = app.dialog.DialogState
