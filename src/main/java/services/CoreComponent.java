package services;

/**
 * Entry point of the application component through which BaseApplication reaches its AppComponents
 * (IndexedProvider); AppComponent implements it.
 */
public interface CoreComponent {
}
