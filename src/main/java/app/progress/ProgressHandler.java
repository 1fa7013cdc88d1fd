/*
 * Composable callback bound to a ProgramProgressReportViewModel that renders either the progress
 * report content or its header, chosen by kind at construction.
 */
package app.progress;

import app.events.ProgressReportKt;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import lang.Unit;

import functions.Function2;

public final class ProgressHandler implements Function2 {
    public final int kind;
    public final ProgramProgressReportViewModel target;

    /**
     * The middle argument is ignored; only kind and target are stored.
     */
    public ProgressHandler(ProgramProgressReportViewModel target, int unused, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                Composer c = (Composer) composer;
                ((Integer) flags).intValue();
                // The incoming flags are unboxed but unused; both branches pass
                // updateChangedFlags(1) to the renderer regardless of the caller's flags.
                int i = ComposerUtils.updateChangedFlags(1);
                ProgressReportKt.progressReportContent(this.target, c, i);
                break;
            default:
                Composer c2 = (Composer) composer;
                ((Integer) flags).intValue();
                int i2 = ComposerUtils.updateChangedFlags(1);
                ProgressReportKt.progressReportHeader(this.target, c2, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
