/*
 * No-argument selection actions that pair an object with an int index, chosen by type. Type 0
 * selects a workout type tab on a WorkoutSelectViewModel. Type 1 stores the index as a profile
 * view model's selected tab. Any other type passes the index to d on a nested object and returns
 * the result.
 */
package app.screen;

import app.filter2.WorkoutListFilterViewModel;

import labels.WorkoutTypeLabelsKt;

import app.profile2.ProfileScreenModel;
import app.profile2.ProfileViewModel;

import app.workout2.WorkoutType;

import ax.b0_2;

import bx.p_2;

import qx.a_2;

import s00.o1_2;

import z2.k0_2;

public final class SelectionHandler implements a_2 {
    public final int type;
    public final Object component1;
    public final int component2;

    public SelectionHandler(Object component1, int index, int type) {
        this.type = type;
        this.component1 = component1;
        this.component2 = index;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                WorkoutSelectViewModel viewModel = (WorkoutSelectViewModel) this.component1;
                WorkoutListFilterViewModel filterViewModel = viewModel.getWorkoutListController();
                o1_2 scrollIndex = filterViewModel.scrollIndex;
                // Selection first resets the filter scroll index to 0 and reapplies the filters.
                // It then records whether the index really changed before storing it.
                boolean changed = false;
                Integer start = 0;
                scrollIndex.l(null, start);
                filterViewModel.applyFilters();
                o1_2 selectedIndex = viewModel.getSelectedIndex();
                int current = ((Number) selectedIndex.getValue()).intValue();
                int index = this.component2;
                if (current != index) {
                    changed = true;
                }
                selectedIndex.l(null, index);
                // When J0 yields null, neither the title nor the type is set, although the scroll
                // index, the filters and the selected index have already been updated.
                WorkoutType workoutType = (WorkoutType) p_2.J0(index, viewModel.getWorkoutTypes());
                if (workoutType != null) {
                    // The title follows the type only when the route gave no title.
                    if (viewModel.getTitleOverride() == null) {
                        viewModel.getTitle().setValue(viewModel.getApp().getString(WorkoutTypeLabelsKt.getWorkoutTypeLabel(workoutType)));
                    }
                    // changed is false when the tab already selected is chosen again, so
                    // selectWorkoutType can tell a repeat from a move.
                    viewModel.selectWorkoutType(changed, workoutType);
                }
                return b0_2.a;
            }
            case 1: {
                o1_2 selectedTab = ((ProfileViewModel) (ProfileScreenModel) this.component1).selectedTab;
                Integer index = this.component2;
                selectedTab.l(null, index);
                return b0_2.a;
            }
            default:
                return ((k0_2) ((androidx.datastore.preferences.protobuf.k) this.component1).e).b.d(this.component2);
        }
    }
}
