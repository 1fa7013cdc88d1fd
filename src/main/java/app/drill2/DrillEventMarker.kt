package app.drill2

/** The drill's marks (heart rate, output) under the name that the drill code and the app's singletons use. */
typealias DrillEventMarker = TimedValue
