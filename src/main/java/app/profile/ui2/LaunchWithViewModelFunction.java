/*
 * Turns a scope, sheet state and ProfileViewModel into a no-argument action. Each call launches a
 * ProfileLoadCoroutine with all three and returns Unit at once, without waiting for the coroutine
 * to finish.
 */
package app.profile.ui2;

import core.Unit;

import concurrency.CoroutineLauncher;
import concurrency.CoroutineScope;

import functions.Function0;

import sheet.SheetState;

public final class LaunchWithViewModelFunction implements Function0 {
    /**
     * For kind 0, the value 0 goes into ProfileLoadCoroutine's last argument. Any nonzero kind,
     * such as 2, maps to 1.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final ProfileViewModel viewModel;

    /**
     * Here the kind is the last constructor argument, whereas LaunchFunction takes it first.
     */
    public LaunchWithViewModelFunction(CoroutineScope coroutineScope, SheetState sheetState, ProfileViewModel profileViewModel, int i) {
        kind = i;
        scope = coroutineScope;
        this.sheetState = sheetState;
        viewModel = profileViewModel;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                CoroutineScope coroutineScope = this.scope;
                SheetState sheetState = this.sheetState;
                CoroutineLauncher.launch(coroutineScope, null, null, new ProfileLoadCoroutine(sheetState, this.viewModel, null, 0), 3);
                break;
            default:
                CoroutineScope coroutineScope2 = this.scope;
                SheetState sheetState2 = this.sheetState;
                CoroutineLauncher.launch(coroutineScope2, null, null, new ProfileLoadCoroutine(sheetState2, this.viewModel, null, 1), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
