/*
 * Contract the filter screen's callbacks and rows work through: StateFlow getters expose
 * observable items, favourites, loading, status and counts, while the void methods are the
 * commands that CallbackAction, FilterAction and ItemAction forward user events to.
 */
package app.filter2;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import app.workout2.DurationFilterItem;
import app.workout2.EquipmentFilterItem;
import app.session.ComboLevel;
import app.workout2.StatusFilterItem;
import api.enums.WorkoutSubtype;
import app.workout2.WorkoutType;

public interface ItemListController {
    StateFlow getCompletedItems();

    StateFlow getFavorites();

    String formatLabel(String str);

    StateFlow getItems();

    StateFlow getLoadingState();

    StateFlow getNewItems();

    void openItem(DurationFilterItem durationFilterItem);

    void onSelect(WorkoutSubtype workoutSubtype);

    void refresh();

    /**
     * CallbackAction calls this with the Integer taken from its callback argument.
     */
    void removeAt(int index);

    void retry();

    WorkoutType getSortOrder();

    void setFilter(StatusFilterItem statusFilterItem);

    void setPreference(ComboLevel comboLevel);

    void toggleFavorite(EquipmentFilterItem equipmentFilterItem);

    StateFlow getVisibleItems();

    StateFlow getStatus();

    StateFlow getPendingCount();

    List getSelectedItems();

    void clearSelection();

    StateFlow getAppliedFilterCount();
}
