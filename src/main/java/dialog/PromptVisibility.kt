package dialog

/**
 * A workout setup prompt (connect the trackers, low battery): hidden and offered on the next start
 * click, shown, or hidden and not offered again until it is reset.
 */
enum class PromptVisibility { HIDDEN_ENABLED, VISIBLE, HIDDEN_DISABLED }
