/*
 * Reads the NewSounds feature flag once, when constructed; newSoundsEnabled never changes
 * afterwards.
 */
package app.summary;

import app.console3.FeatureNavigator;
import app.flags.FeatureFlag;

public final class SoundSettings {
    public final FeatureNavigator settings;

    public SoundSettings(FeatureNavigator settings) {
        this.settings = settings;
        this.newSoundsEnabled = settings.flags.isEnabled(FeatureFlag.NewSounds);
    }

    public final boolean newSoundsEnabled;

}
