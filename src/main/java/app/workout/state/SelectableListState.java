/*
 * Immutable holder for a selectable list's id, name, items and enabled flag; the flag is a boxed
 * Boolean, so it can be null.
 */
package app.workout.state;

import java.util.List;

public final class SelectableListState {

           public final String id;
           public final String name;
           public final List items;
           public final Boolean enabled;

           /**
            * Arguments arrive in the order id, name, enabled, items.
            */
           public SelectableListState(String id, String name, Boolean enabled, List items) {
                   this.id = id;
                   this.name = name;
                   this.enabled = enabled;
                   this.items = items;
                   }
                   }
