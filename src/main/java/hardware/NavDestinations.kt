package hardware

import app.filter.ResultItem

/** The nav graph's name for the route object of /hardwareSelection/{params}. */
val HardwareSelectionDestination: ResultItem get() = app.console.setup.HardwareSelectionScreen.INSTANCE
