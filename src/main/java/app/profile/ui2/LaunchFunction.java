/*
 * Turns a coroutine scope and sheet state into a no-argument action. Each call launches a new
 * ExpandSheetCoroutine in that scope and returns Unit without waiting for the coroutine.
 */
package app.profile.ui2;

import core.Unit;

import concurrency.CoroutineLauncher;
import concurrency.CoroutineScope;

import functions.Function0;

import sheet.SheetState;

public final class LaunchFunction implements Function0 {
    /**
     * Chooses the last argument of ExpandSheetCoroutine: kind 0 gives 1, and every other kind
     * gives 0, so kind 5 behaves like kind 1.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final SheetState sheetState;

    public LaunchFunction(int i, CoroutineScope coroutineScope, SheetState sheetState) {
        kind = i;
        scope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                CoroutineScope coroutineScope = this.scope;
                SheetState sheetState = this.sheetState;
                CoroutineLauncher.launch(coroutineScope, null, null, new ExpandSheetCoroutine(sheetState, null, 1), 3);
                break;
            default:
                CoroutineScope coroutineScope2 = this.scope;
                SheetState sheetState2 = this.sheetState;
                CoroutineLauncher.launch(coroutineScope2, null, null, new ExpandSheetCoroutine(sheetState2, null, 0), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
