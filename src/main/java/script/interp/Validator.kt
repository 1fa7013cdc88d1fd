/*
 * Groups tables of identifier characters, token symbols and reserved words with two checks on a
 * call's argument list.
 */
package script.interp

object Validator {

    /**
     * Maps each ASCII letter, '$' and '_' to itself, and holds no digits.
     */
    val identifierChars = mutableMapOf<Char, Char>().apply {
        for (char in 'a'..'z') put(char, char)
        for (char in 'A'..'Z') put(char, char)
        for (char in listOf('$', '_'))
            put(char, char)
    }

    val identifierList = mutableListOf<Char>().apply {
        // Only the TokenType entries that have a symbol contribute.
        addAll(TokenType.entries.mapNotNull { it.symbol })
    }

    val reservedWords = setOf("function", "return", "do", "while", "for")

    /**
     * A null list throws IllegalStateException, and otherwise the size must equal i exactly. For
     * example, one argument where two are expected gives "f takes 2 arguments, but 1 got".
     */
    fun checkArity(func: String, i: Int, list: List<*>?) {
        if (list == null) throw IllegalStateException("$func call was missing")
        if (list.size != i) {
            throw IllegalArgumentException("$func takes $i arguments, but ${list.size} got")
        }
    }

    fun checkPresent(func: String, list: List<*>?) {
        if (list == null) {
            throw IllegalStateException("$func call was missing")
        }
    }
}
