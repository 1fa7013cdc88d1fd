/*
 * Renders one of five music screens for the shared MusicSettingsViewModel, chosen by the branch
 * passed as the constructor's last argument. Each call casts the second argument to Integer,
 * discards it and passes updateFlags(1).
 */
package app.music.ui;

import app.runtime.ComposeContext;
import app.runtime.ComposerUtils;

import app.ui.util2.UiUtilsKt;

import base.UnitValue;

import callbacks.Callback2;

import station.StationExtKt;

import widgets.CollectionUtils;

public final class PlayerSlotFunction implements Callback2 {
    public final int branch;
    public final MusicSettingsViewModel viewModel;

    public PlayerSlotFunction(MusicSettingsViewModel musicSettingsViewModel, int i, int i2) {
        this.branch = i2;
        this.viewModel = musicSettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int branch = this.branch;
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // Branches 0 to 3 map to PlayerSlot, MusicSelectionScreen, Screen.Content and
        // MusicSourceSetting in that order. Branch 4 and any other value fall through to
        // MusicPanel, so an unknown branch still renders rather than failing.
        switch (branch) {
            case 0:
                StationExtKt.PlayerSlot(this.viewModel, composer, ComposerUtils.updateFlags(1));
                return UnitValue.INSTANCE;
            case 1:
                MusicSelection.MusicSelectionScreen(this.viewModel, composer, ComposerUtils.updateFlags(1));
                return UnitValue.INSTANCE;
            case 2:
                Screen.Content(this.viewModel, composer, ComposerUtils.updateFlags(1));
                return UnitValue.INSTANCE;
            case 3:
                UiUtilsKt.MusicSourceSetting(this.viewModel, composer, ComposerUtils.updateFlags(1));
                return UnitValue.INSTANCE;
            default:
                CollectionUtils.MusicPanel(this.viewModel, composer, ComposerUtils.updateFlags(1));
                return UnitValue.INSTANCE;
        }
    }
}
