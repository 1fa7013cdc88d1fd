package settings;

/**
 * A generated interface that the application component's holder (app/injection2/ComponentHolder)
 * implements; the first commit holds none of its methods.
 */
public interface SettingsBinder {
}
