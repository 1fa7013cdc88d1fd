package analytics

/**
 * What a tracker analytics event reports; CONNECTION for connects and disconnects.
 */
enum class ConsoleTrackerMode { CONNECTION }
