/*
 * Action whose kind chooses its result. Kind 0 builds a warning empty state with the loading-error
 * label. Any other kind returns what the view model's bluetooth prompt update returns.
 */
package app.console4

import app.section.SectionEmptyState
import com.cynenix.android.R

class LoadErrorAction(
    private val screen: HomeViewModel,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val text = screen.application.getString(R.string.label_section_loading_error)
                SectionEmptyState(R.drawable.ic_warning, text)
            }
            else -> {
                screen.updateBluetoothPrompt()
            }
        }
    }
}
