/*
 * Replays one of three console composables for a stored ContentInvoker, chosen by kind: 0 renders
 * the settings, 1 the status card, and any other value the device info. Each branch passes
 * updateChangedFlags(1) as the changed flags and returns Unit.
 */
package app.console.settings;

import app.console2.BleScannerBase;
import runtime.Composer;
import app.runtime.ComposerUtils;

import base.Unit;

import app.labels.ContentInvoker;

import functions.Function2;

public final /* synthetic */ class StepInvoker implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ContentInvoker content;

    /**
     * Stores the content and the kind. The content is handed unchanged to whichever composable
     * kind selects.
     */
    public /* synthetic */ StepInvoker(ContentInvoker contentInvoker, int flags, int kind) {
        this.kind = kind;
        this.content = contentInvoker;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Object target = this.content;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Kind is read once before the switch. Each branch casts the same stored content, so the
        // three calls differ only in the target composable.
        switch (kind) {
            case 0:
                ContentInvoker settingsContent = (ContentInvoker) target;
                int settingsFlags = ComposerUtils.updateChangedFlags(1);
                BleScannerBase.renderSettings(settingsContent, composer, settingsFlags);
                return Unit.INSTANCE;
            case 1:
                ContentInvoker statusContent = (ContentInvoker) target;
                int statusFlags = ComposerUtils.updateChangedFlags(1);
                BleScannerBase.ConsoleStatusCard(statusContent, composer, statusFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negatives included, renders the device info.
            default:
                ContentInvoker infoContent = (ContentInvoker) target;
                int infoFlags = ComposerUtils.updateChangedFlags(1);
                BleScannerBase.DeviceInfo(infoContent, composer, infoFlags);
                return Unit.INSTANCE;
        }
    }
}
