package sound;

/**
 * Entry point of the application component through which BaseApplication reaches its SoundPlayer
 * (IndexedProvider); AppComponent implements it.
 */
public interface SoundComponent {
}
