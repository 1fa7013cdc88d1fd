package services;

/**
 * Entry point of the application component through which BaseApplication reaches its AudioSettingsPrefs
 * (IndexedProvider); AppComponent implements it.
 */
public interface AudioComponent {
}
