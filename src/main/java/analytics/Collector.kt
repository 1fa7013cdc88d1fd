package analytics

/** Written new (the first commit holds no such class): where tracking/PlayerTracker reports a player's playback. */
interface Collector
