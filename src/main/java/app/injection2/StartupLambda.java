/*
 * No-argument function object whose kind picks one of two actions on its four untyped slots. Kind
 * 0 clears a flag and launches a BottomSheetToggler coroutine, and any other kind restarts a
 * RangeController load only when the limit or offset has changed.
 */
package app.injection2;

import app.async.CoroutineLauncher;
import app.async.CoroutineScope;
import app.core.Unit;
import app.function.Function0;
import app.range.RangeController;
import app.range.RangeLoadJob;
import app.range.RangeSource;
import app.runtime.MutableFlag;
import app.runtime.StateBase;
import app.sheet.SheetHolder;
import com.cynenix.android.app.MainActivity;

public final class StartupLambda implements Function0 {

    public final int kind;

    /**
     * Slots are cast per kind: scope, flag, sheet holder and activity for kind 0; limit,
     * controller, offset and source otherwise.
     */
    public final Object first;
    public final StateBase state;
    public final Object second;
    public final Object third;

    public StartupLambda(Object first, StateBase state, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Unit unit = null;
        switch (kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) first;
                MutableFlag mutableFlag = (MutableFlag) state;
                SheetHolder sheetHolder = (SheetHolder) second;
                MainActivity mainActivity = (MainActivity) third;
                boolean configChanging = MainActivity.changingConfigurations;

                // The flag is cleared synchronously, before the coroutine is launched.
                mutableFlag.setValue(null);
                CoroutineLauncher.launch(coroutineScope, null, null, new BottomSheetToggler(sheetHolder, mainActivity, null, 1), 3);

                unit = Unit.INSTANCE;
                break;
            default:
                Number limit = (Number) first;
                RangeController rangeController = (RangeController) state;
                Number offset = (Number) second;
                RangeSource source = (RangeSource) third;

                // Number.equals is type-sensitive, so Integer 5 and Long 5 count as a change,
                // while the same pair twice in a row leaves everything untouched. A null limit
                // throws NullPointerException here.
                if (!limit.equals(rangeController.lastFirst) || !offset.equals(rangeController.lastSecond)) {
                    rangeController.lastFirst = limit;
                    rangeController.lastSecond = offset;
                    // Both values are recorded before the job is built, so a repeat call with the
                    // same pair does nothing; the previous job reference is overwritten.
                    rangeController.job = new RangeLoadJob(source, rangeController.scope, limit, offset, null);
                    rangeController.loadingState.flag.setValue(Boolean.TRUE);
                    rangeController.loaded = false;
                    rangeController.requested = true;
                }

                unit = Unit.INSTANCE;
                break;
        }

        return unit;
    }
}
