/*
 * Bundles a controller's two state flows, shared by reference rather than copied, with the
 * NewSounds feature flag, which is read once at construction, so later changes to the flag are not
 * seen here.
 */
package app.fight;

import app.console3.MainScreenController;
import app.flags.FeatureFlag;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SoundSettings {
    public final MutableStateFlow primaryTint;
    public final MutableStateFlow secondaryTint;
    public final MainScreenController settings;
    public final boolean newSoundsEnabled;

    public SoundSettings(MainScreenController settings) {
        this.settings = settings;
        this.primaryTint = settings.primaryState;
        this.secondaryTint = settings.secondaryState;
        this.newSoundsEnabled = settings.featureFlags.getBooleanFeature(FeatureFlag.NewSounds);
    }
}
