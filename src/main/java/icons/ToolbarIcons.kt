package icons

/** The icon at the start of the live screens' toolbar. */
enum class ToolbarIcon { BACK, EXIT }

/** The toolbar icon of a step that goes back to the previous screen. */
fun defaultToolbarIcon(): ToolbarIcon = ToolbarIcon.BACK

/** The toolbar icon of a step whose primary action completes the setup. */
fun exitToolbarIcon(): ToolbarIcon = ToolbarIcon.EXIT
