package app.analytics3;

import com.segment.analytics.kotlin.core.BaseEvent;
import com.segment.analytics.kotlin.core.Settings;

import app.analytics2.ConfigStore;

/**
 * encapsulation of the proces of transforming an event
 */
public interface Plugin {

    /**
     * The type of plugin
     */

    PluginType getType();
    /**
     * Set the Analytics object and perform any necessary setup.
     *
     * @param analytics A [ConfigStore] instance providing access to
     *                  top-level.
     */
    void attach(ConfigStore analytics);

    /**
     * Update plugin settings
     *
     */
    void updateSettings(Settings settings, int cipherMode);

    /**
     * Applies Event and returns transformed Event after plugin execution
     *
     * @param event event that needs to be transformed
     * @return transformed event
     */
    BaseEvent applyEvent(BaseEvent event);

    /**
     * Gives access to the ConfigStore that provides top-level access for this plugin.
     */
    ConfigStore getAnalytics();
}
