/*
 * Composable callback that draws the exit-workout dialog for variant 0, or the live settings panel
 * for any other variant, using the stored view model.
 */
package app.braveren;

import app.runtime.ComposeContext;
import app.runtime.ComposerUtils;

import core.VoidResult;

import functions.Callback2;

public final class LiveSkipInvoker implements Callback2 {
    public final LiveSettingsViewModel card; public final int showForcePromptTooltip;

    public LiveSkipInvoker(LiveSettingsViewModel liveSettingsViewModel, int flags, int variant) {
        showForcePromptTooltip = variant; card = liveSettingsViewModel;
    }

    @Override
    public final Object invoke(Object onStartNavigation, Object toDate) {
        ComposeContext BellScreen = (ComposeContext) onStartNavigation;
        ((Integer) toDate).getClass(); int flags; switch (showForcePromptTooltip) {
            // Both branches pass updateFlags(1), which does not depend on the second invoke
            // argument; that argument is only cast to Integer.
            case 0: flags = ComposerUtils.updateFlags(1);
                LiveSettingsContent.ExitWorkoutDialog(card, BellScreen, flags);
                break;
            default: flags = ComposerUtils.updateFlags(1);
                LiveSettingsContent.LiveSettingsPanel(card, BellScreen, flags);
                break;
        }
        return VoidResult.INSTANCE;
    }
}
