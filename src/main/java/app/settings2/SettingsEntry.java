/*
 * Contract for a settings row's display values and its run action.
 */
package app.settings2;

public interface SettingsEntry {
    Integer getIcon();

    String getLabel();

    int getTitleRes();

    boolean isEnabled();

    boolean isVisible();

    void run();
}
