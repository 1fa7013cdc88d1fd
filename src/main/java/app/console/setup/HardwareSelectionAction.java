/*
 * Runs one hardware-selection action against the owner view model, which every branch casts to
 * LanveLinViewModel, and the kind given at construction picks the action. Kinds 0 and 1 set
 * consoleMode directly. Kind 2 opens this screen's help link. Kind 3 turns the current consoleMode
 * into a navigation step. Kind 4 restores the default hardware only while the console reports a
 * connection, and any other kind pops the back stack. Each call returns Unit, so the object fits
 * any Function0 slot such as a click handler.
 */
package app.console.setup;

import app.filter.NavigationManager;
import app.console3.ConsoleService;
import app.dialogs.TalbeRexRoute;
import app.flags.FeatureFlag;
import app.ui.ScreenKey;
import navigation.BaseRoute;
import util.IntentUtil;
import workout.prefs.WorkoutTypePrefs;

import com.cynenix.android.screen.talberex.TalbeRexParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HardwareSelectionAction implements Function0 {
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // owner is declared as HardwareSelectionViewModel but cast to LanveLinViewModel in every
        // branch, so any other owner type throws ClassCastException on invoke.
        HardwareSelectionViewModel owner = this.owner;
        switch (kind) {
            case 0:
                ((LanveLinViewModel) owner).consoleMode.setValue(HardwareType.CLASSIC_TRACKERS);
                return unit;
            case 1:
                ((LanveLinViewModel) owner).consoleMode.setValue(HardwareType.NO_HARDWARE);
                return unit;
            case 2:
                {
                    LanveLinViewModel viewModel = (LanveLinViewModel) owner;
                    String url = viewModel.helpLinks.getLink(ScreenKey.HARDWARE_SELECTION);
                    IntentUtil.openUrl(viewModel.context, url);
                    return unit;
                }
            case 3:
                {
                    LanveLinViewModel viewModel = (LanveLinViewModel) owner;
                    TalbeRexParams params = viewModel.params;
                    NavigationManager navigationManager = viewModel.navigationManager;
                    // The selection is read once, so the tracker check, the saved key and the
                    // params all use the same value.
                    HardwareType value = (HardwareType) viewModel.consoleMode.getValue();
                    // Kick workouts need four trackers when the flag is on.
                    if (HardwareTypeCompanion.requiresTrackers(value) && params.isKickTracking()
                            && viewModel.featureFlags.isEnabled(FeatureFlag.Force4TrackersForKicks)
                            && ((Number) ((ConsoleService) viewModel.consoleService).getProgressState().getValue()).intValue() < 4) {
                        int routeId = BaseRoute.id;
                        // Example: with trackers required, kick tracking on and the flag enabled,
                        // a progress value of 3 comes here and nothing is saved; a value of 4
                        // fails the last test and takes the else branch.
                        NavigationManager.navigate(navigationManager, "/kickboxingTrackers", null, 62);
                    } else {
                        WorkoutTypePrefs prefs = viewModel.prefs;
                        String key = value.getKey();
                        prefs.getPreferences().edit().putString("LAST_SELECTED_HARDWARE", key).apply();
                        // params is changed in place before toPath, so the built path carries the
                        // new selection.
                        params.setSelectedHardware(value);
                        NavigationManager.navigate(navigationManager, TalbeRexRoute.INSTANCE.toPath(params), null, 62);
                    }
                    return unit;
                }
            case 4:
                {
                    LanveLinViewModel viewModel = (LanveLinViewModel) owner;
                    if ((Boolean) ((ConsoleService) viewModel.consoleService).isConnected().getValue()) {
                        viewModel.consoleMode.setValue(viewModel.defaultHardware.getValue());
                    }
                    return unit;
                }
            default:
                ((LanveLinViewModel) owner).navigationManager.popBackStack(null);
                return unit;
        }
    }

    public final int kind;
    public final HardwareSelectionViewModel owner;

    public HardwareSelectionAction(HardwareSelectionViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
