package playback;

/**
 * Entry point of the application component through which BaseApplication reaches its RadioPlayer
 * (IndexedProvider); AppComponent implements it.
 */
public interface PlaybackComponent {
}
