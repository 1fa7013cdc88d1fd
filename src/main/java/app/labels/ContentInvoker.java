/*
 * Holds a model, two booleans and a callback, and replays one of two composables with them. Kind 0
 * draws the strikes section with the model as a SessionUiState. Any other kind draws the drill
 * info card with the model as an AggregateAdapter. The booleans and callback pass through in the
 * same order in both cases, and the changed flags are always updateChangedFlags(1).
 */
package app.labels;

import app.render.SessionUiState;
import runtime.Composer;
import app.runtime.ComposerUtils;

import gauge.AggregateAdapter;
import gauge.DrillInfoCompanion;

import strikes.UiHelpersKt;

import base.Unit;

import functions.Function0;
import functions.Function2;

public final /* synthetic */ class ContentInvoker implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * Typed only as Object. The type it must have depends on kind, and a mismatch throws
     * ClassCastException when invoked, not at construction.
     */
    public final /* synthetic */ Object model;
    public final /* synthetic */ boolean expanded;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function0 onAction;

    public /* synthetic */ ContentInvoker(Object model, boolean expanded, boolean enabled, Function0 onAction, int flags, int kind) {
        this.kind = kind;
        this.model = model;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override // functions.Function2
    public final /* bridge */ /* synthetic */ Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer strikesComposer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int strikesFlags = ComposerUtils.updateChangedFlags(1);
                UiHelpersKt.StrikesSection((SessionUiState) this.model, this.expanded, this.enabled, this.onAction, strikesComposer, strikesFlags);
                return Unit.INSTANCE;
            // Any kind other than 0, including negative values, takes this branch.
            default:
                Composer drillComposer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int drillFlags = ComposerUtils.updateChangedFlags(1);
                DrillInfoCompanion.DrillInfoCard((AggregateAdapter) this.model, this.expanded, this.enabled, this.onAction, drillComposer, drillFlags);
                return Unit.INSTANCE;
        }
    }
}
