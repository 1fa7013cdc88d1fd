package app.parsing

/** One move of a combo, by its code ("1" a jab, "2" a cross, "b3" a lead hook to the body, ...). */
data class ComboStep(val move: String)

/** A combo: its moves in order. */
data class Combo(val steps: List<ComboStep>)

/** Reads a combo written as its moves' codes joined by '-' ("1-2-b3"); an empty text is a combo of no moves. */
fun parseCombo(text: String): Combo = Combo(text.split('-').map { it.trim() }.filter { it.isNotEmpty() }.map { ComboStep(it) })
