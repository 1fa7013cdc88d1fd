package app.ui.helpers

/** The combo's slots as the panel shows them: the combo's result state. */
typealias ComboSlotsModel = app.combo2.ComboResultState
