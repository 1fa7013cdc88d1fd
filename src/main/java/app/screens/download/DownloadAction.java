/*
 * Zero-argument callback bound to a WorkoutsViewModel, with the action picked by the case index.
 * Case 1 hands the view model's scope and a new WorkoutsLoader to d0_2.y. Case 0 and every other
 * index pass DialogResult.DISMISS to progressState through l. It always returns Unit.
 */
package app.screens.download;

import androidx.lifecycle.ViewModelKt;

import app.dialog.DialogResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import p00.d0_2;

import s00.o1_2;

public final class DownloadAction implements Function0 {
    public final int caseIndex;
    public final WorkoutsViewModel owner;

    public DownloadAction(WorkoutsViewModel workoutsViewModel, int i) {
        this.caseIndex = i;
        this.owner = workoutsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                o1_2 n = this.owner.progressState;
                // getClass() acts only as a null check, so a null progressState throws
                // NullPointerException before l is reached.
                n.getClass();
                n.l((Object) null, DialogResult.DISMISS);
                break;
            case 1:
                WorkoutsViewModel workoutsViewModel = this.owner;
                workoutsViewModel.getClass();
                d0_2.y(ViewModelKt.getViewModelScope(workoutsViewModel), null, null, new WorkoutsLoader(workoutsViewModel, null, 1), 3);
                break;
            default:
                o1_2 n2 = this.owner.progressState;
                n2.getClass();
                n2.l((Object) null, DialogResult.DISMISS);
                break;
        }
        return Unit.INSTANCE;
    }
}
