/*
 * Base for list adapters: subclasses supply the item count and create and bind holders by
 * position, while the shared observable carries change notifications.
 */
package app.delivery.ui;

import android.view.ViewGroup;

public abstract class RecyclerViewAdapter {
    public final AdapterDataObservable observable = new AdapterDataObservable();
    public boolean hasStableIds = false;
    public final int version = 1;

    public abstract void bindViewHolder(ItemViewHolder holder, int position);

    public abstract ItemViewHolder createViewHolder(ViewGroup viewGroup);

    public abstract int getItemCount();

    /**
     * Returns -1 for every position unless a subclass overrides it.
     */
    public long getItemId(int position) {
        return -1L;
    }
}
