package app.typography

/** The app's font family under the name the annual upgrade's sheet imports (no font comes with the sources). */
fun appFontFamily() = theme.appFontFamily()

/** The app's font family under the name the FAQ and support button imports. */
fun themeFontFamily() = theme.appFontFamily()
