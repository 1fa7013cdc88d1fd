/*
 * Content card state that adds a list of items and a list of selected items to the fields
 * ContentCardState already stores.
 */
package app.workout.state;

import java.util.ArrayList;
import java.util.List;

import app.workout2.WorkoutType;

public final class ExpandableListState extends ContentCardState {
          public final List items;
public final ArrayList selectedItems;

/**
 * Takes selectedItems before items, the reverse of the field order; swapping them at a call site
 * would compile without error because both are lists.
 */
public ExpandableListState(int position, Badge badge, String title, String subtitle, String description, List entries, boolean selected, boolean expanded, boolean enabled, WorkoutType workoutType, boolean locked, String label, ArrayList selectedItems, ArrayList items) {
        super(position, badge, title, subtitle, description, entries, selected, expanded, enabled, workoutType, locked);
        this.items = items;
        this.selectedItems = selectedItems;
        }
        }
