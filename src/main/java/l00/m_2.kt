package l00

/** The shrinker's merged Kotlin string helpers that the drill view model calls. */
object m_2 {
    /** The first character (first()). */
    fun S0(text: CharSequence): Char = text.first()

    /** The last character (last()). */
    fun J0(text: CharSequence): Char = text.last()

    /** The text without its first character (drop(1)). */
    fun G0(text: String): String = text.drop(1)
}
