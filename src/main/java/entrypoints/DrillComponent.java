package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its DrillEventMarker
 * (IndexedProvider); AppComponent implements it.
 */
public interface DrillComponent {
}
