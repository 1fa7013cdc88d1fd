/*
 * Flow collector for a WorkoutSelectViewModel whose type picks the reaction. Type 0 receives an
 * index, stores it in selectedIndex and selects the matching workout type with changed set to
 * false. Session events and bookmark events are both handled through the view model's loadCalled
 * flag. Each emit returns b0_2.a.
 */
package app.screen;

import app.events.SessionAppEvent;
import app.events.WorkoutBookmarkAppEvent;

import app.workout2.WorkoutType;

import ax.b0_2;

import bx.p_2;

import kotlin.coroutines.Continuation;

import s00.i_2;
import s00.o1_2;

public final class StateFlowCollector implements i_2 {
    public final int type;
    public final WorkoutSelectViewModel viewModel;

    public StateFlowCollector(WorkoutSelectViewModel workoutSelectViewModel, int type) {
        this.type = type;
        this.viewModel = workoutSelectViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        WorkoutSelectViewModel viewModel;
        int i = this.type;
        if (i == 0) {
            int index = ((Number) obj).intValue();
            viewModel = this.viewModel;

            o1_2 mutableStateFlow = viewModel.selectedIndex;
            Integer num = index;
            mutableStateFlow.l(null, num);

            // Unlike SelectionHandler, this passes the J0 result on even when it is null and
            // leaves the filters and the title alone.
            viewModel.selectWorkoutType(false, (WorkoutType) p_2.J0(index, viewModel.workoutTypes));
        } else if (i == 1) {
            SessionAppEvent sessionEvent = (SessionAppEvent) obj;
            viewModel = this.viewModel;

            // If loading was already requested, which CleanupAction type 0 records, the event only
            // sets hasLoaded; otherwise cancelPages runs.
            if (viewModel.loadCalled) {
                viewModel.hasLoaded = true;
            } else {
                viewModel.cancelPages();
            }
        } else {
            WorkoutBookmarkAppEvent bookmarkEvent = (WorkoutBookmarkAppEvent) obj;
            viewModel = this.viewModel;
            if (viewModel.loadCalled) {
                viewModel.hasLoaded = true;
            } else {
                viewModel.cancelPages();
            }
        }

        return b0_2.a;
    }
}
