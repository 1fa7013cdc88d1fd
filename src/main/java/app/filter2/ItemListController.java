package app.filter2;

import java.util.List;

import flow.StateFlow;

import workout.DrillPauseInfoCompanion;
import workout.FavoriteItem;
import workout.SelectionItem;
import app.workout2.StatusFilterItem;
import workout.WorkoutItem;
import app.workout2.WorkoutType;

/**
 * Source of filter list state and actions; state is exposed as StateFlow so screens can observe
 * changes.
 */
public interface ItemListController {
    StateFlow getCompletedItems();

    StateFlow getErrors();

    StateFlow getFavorites();

    String formatLabel(String str);

    List getItems();

    StateFlow getLoadingState();

    StateFlow getNewItems();

    void openItem(WorkoutItem workoutItem);

    void onSelect(SelectionItem selectionItem);

    void refresh();

    /**
     * Index is the row position passed in from the list UI.
     */
    void removeAt(int index);

    void retry();

    WorkoutType getSortOrder();

    /**
     * Replaces the current status filter; the callers pass ALL, NEW_TO_YOU or COMPLETED.
     */
    void setFilter(StatusFilterItem statusFilterItem);

    void setPreference(DrillPauseInfoCompanion drillPauseInfoCompanion);

    void toggleFavorite(FavoriteItem favoriteItem);

    StateFlow getVisibleItems();

    StateFlow getStatus();

    StateFlow getSelection();

    StateFlow getFilters();

    void clearFilters();
}
