package app.dialog

/** A dialog of a screen and the action it runs when the user completes it. */
class DialogState(val parentAction: () -> Unit)
