package app.display

import app.parsing.Combo

/** The combo that the screen shows. */
data class ComboDisplay(val combo: Combo)
