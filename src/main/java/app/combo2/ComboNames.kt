package app.combo2

/** The combo result's status is the result type that the combo panel shows (hidden while it runs). */
typealias ComboStatus = app.result.ComboResultType

/** The combo's exercise group as the combo panel shows it: its text. */
typealias ComboDataSource = app.display.ConsoleTextState
