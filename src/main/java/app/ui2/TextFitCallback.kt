/*
 * Acts as a callback whose job is chosen by kind. Kind 0 takes a text layout result and shrinks
 * the held TextStyle's font size to 98% each time the text overflows; once it fits, it sets the
 * ready flag. Any other kind stores a new string and clears the ready flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

private class TextFitCallback(

    private val kind: Int,

    // Holds a TextStyle for kind 0 and a String otherwise.
    private val textState: MutableState<Any>,

    private val readyState: MutableState<Boolean>

) : (Any?) -> Unit {

    override fun invoke(element: Any?) {
        when (kind) {
            0 -> {
                val textLayoutResult = element as TextLayoutResult
                val s = textLayoutResult.size
                val multiParagraph = textLayoutResult.multiParagraph
                // Overflow means too narrow, too short or over the line limit; 20sp becomes
                // 19.6sp, then 19.208sp, one step per layout that still overflows.
                if (s.width < multiParagraph.width || multiParagraph.didExceedMaxLines || s.height < multiParagraph.height) {
                    textState.value = (textState.value as TextStyle).copy(
                        fontSize = (textState.value as TextStyle).fontSize * 0.98
                    )
                } else readyState.value = true
            }

            else -> {
                val s1 = element as String

                textState.value = s1
                readyState.value = false
            }
        }
    }
}
