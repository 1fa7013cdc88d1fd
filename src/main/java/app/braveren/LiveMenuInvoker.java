/*
 * Composable two-argument callback that draws one of two LiveSettingsContent sections for a view
 * model, chosen by a fixed variant.
 */
package app.braveren;

import app.runtime.ComposeContext;
import app.runtime.ComposerUtils;

import core.VoidResult;

import functions.Callback2;

public final class LiveMenuInvoker implements Callback2 {
    public final LiveSettingsViewModel lifecycle;

    public final int addPauseCounterActivityPermission;

    public final int page_load;

    public LiveMenuInvoker(LiveSettingsViewModel liveSettingsViewModel, int flags, int variant) {
        // page_load holds the caller's flags, and addPauseCounterActivityPermission picks the
        // section.
        addPauseCounterActivityPermission = variant; lifecycle = liveSettingsViewModel; page_load = flags;
    }

    @Override
    public final Object invoke(Object onStartNavigation, Object toDate) {
        ComposeContext BellScreen = (ComposeContext) onStartNavigation;
        ((Integer) toDate).getClass(); int flags; switch (addPauseCounterActivityPermission) {
            // The lowest bit is forced on before updateFlags, so flags 6 become 7. Variant 0 draws
            // PlayOnOtherDevice; any other variant draws TrackersSection.
            case 0: flags = ComposerUtils.updateFlags(page_load | 1);
                LiveSettingsContent.PlayOnOtherDevice(lifecycle, BellScreen, flags);
                break;
            default: flags = ComposerUtils.updateFlags(page_load | 1);
                LiveSettingsContent.TrackersSection(lifecycle, BellScreen, flags);
                break;
        }
        return VoidResult.INSTANCE;
    }
}
