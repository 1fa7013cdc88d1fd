/*
 * Applies adapter change events to a RecyclerView's attached child holders and to its recycler's
 * cached holders. It shifts positions for inserts and moves, flags removed ranges, and starts
 * appearance or persistence animations through the view's item animator. Each offset or removal
 * method walks the attached children first, then the cached views, and finishes by setting a flag
 * on the view. dispatchUpdate forwards a change record, by its kind, to the matching callback on
 * the view's C field. The dispatcher keeps no state besides the RecyclerView it is given.
 */
package app.delivery.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import animation.ItemBounds;

import java.util.ArrayList;

public final class RecyclerViewUpdateDispatcher {
    public final RecyclerView recyclerView;

    public RecyclerViewUpdateDispatcher(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Scans the attached children for a holder at the given position that is not removed. A
     * visible match ends the scan at once.
     */
    public ItemViewHolder findViewHolderForLayoutPosition(int position) {
        int childCount = this.recyclerView.v.getChildCount();
        ItemViewHolder found = null;
        for (int index = 0; index < childCount; index++) {
            ItemViewHolder holder = RecyclerView.J(this.recyclerView.v.getChildAt(index));
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                if (!((ArrayList) this.recyclerView.v.hiddenViews).contains(holder.itemView)) {
                    found = holder;
                    break;
                } else {
                    // A hidden match is only remembered and the scan goes on, so a later visible
                    // holder at the same position replaces it.
                    found = holder;
                }
            }
        }
        // A holder whose view is hidden is never returned.
        return found != null && !((ArrayList) this.recyclerView.v.hiddenViews).contains(found.itemView) ? found : null;
    }

    /**
     * Shifts every holder at or after positionStart up by itemCount. For example, adding 3 items
     * at 5 moves a holder at 5 to 8 and leaves one at 4 where it is.
     */
    public void offsetPositionsForAdd(int positionStart, int itemCount) {
        int childCount = this.recyclerView.v.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            ItemViewHolder holder = RecyclerView.J(this.recyclerView.v.getChildAt(index));
            // Attached holders that shouldIgnore are skipped, but the cached pass below shifts
            // every cached holder in range.
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                // The structure-changed flag is set only when an attached holder actually moved.
                this.recyclerView.u0.structureChanged = true;
            }
        }
        ArrayList cachedViews = this.recyclerView.s.cachedViews;
        int size = cachedViews.size();
        for (int index = 0; index < size; ++index) {
            ItemViewHolder holder = (ItemViewHolder) cachedViews.get(index);
            if (holder != null && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
            }
        }
        // A layout is requested even when no holder was shifted.
        this.recyclerView.requestLayout();
        this.recyclerView.x0 = true;
    }

    /**
     * Sends the holder at from to to and slides the ones in between one step toward the gap.
     * Moving 2 to 5 sends 2 to 5 and 3, 4, 5 to 2, 3, 4. Moving 5 to 2 sends 5 to 2 and 2, 3, 4 to
     * 3, 4, 5.
     */
    public void offsetPositionsForMove(int from, int to) {
        int childCount = this.recyclerView.v.getChildCount();
        int start = from < to ? from : to;
        int end = from < to ? to : from;
        int inBetweenOffset = from < to ? -1 : 1;
        // Unlike the add path, ignored holders are not skipped here.
        for (int index = 0; index < childCount; ++index) {
            ItemViewHolder holder = RecyclerView.J(this.recyclerView.v.getChildAt(index));
            if (holder != null) {
                int holderPosition = holder.position;
                if (holderPosition >= start && holderPosition <= end) {
                    if (holderPosition == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    this.recyclerView.u0.structureChanged = true;
                }
            }
        }
        ArrayList cachedViews = this.recyclerView.s.cachedViews;
        int cachedStart;
        int cachedEnd;
        // The cached pass recomputes the same range and in-between offset: -1 for a forward move,
        // set to 1 below for a backward one.
        int cachedOffset = -1;
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        int size = cachedViews.size();
        for (int index = 0; index < size; ++index) {
            ItemViewHolder holder = (ItemViewHolder) cachedViews.get(index);
            if (holder != null) {
                int holderPosition = holder.position;
                if (holderPosition >= cachedStart && holderPosition <= cachedEnd) {
                    if (holderPosition == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(cachedOffset, false);
                    }
                }
            }
        }
        this.recyclerView.requestLayout();
        this.recyclerView.x0 = true;
    }

    /**
     * Works on the half-open range from positionStart to positionStart + itemCount. With start 4
     * and count 2, positions 4 and 5 are affected and 6 is not. Positions are flagged, not
     * shifted.
     */
    public void markRangeRemoved(int positionStart, int itemCount) {
        int childCount = this.recyclerView.v.getChildCount();
        int positionEnd = itemCount + positionStart;
        for (int index = 0; index < childCount; ++index) {
            View child = this.recyclerView.v.getChildAt(index);
            ItemViewHolder holder = RecyclerView.J(child);
            if (holder != null && !holder.shouldIgnore()) {
                int holderPosition = holder.position;
                if (holderPosition >= positionStart && holderPosition < positionEnd) {
                    // Attached holders get flags 2 and 1024, and their layout params are marked so
                    // their insets are recomputed.
                    holder.addFlags(2);
                    holder.addFlags(1024);
                    ((PeriodHolder) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        ArrayList cachedViews = this.recyclerView.s.cachedViews;
        // Walks the cache from its end, so an entry that recycleCachedViewAt drops from the list
        // does not shift the entries still to visit.
        for (int index = cachedViews.size() - 1; index >= 0; index--) {
            ItemViewHolder holder = (ItemViewHolder) cachedViews.get(index);
            if (holder != null) {
                int holderPosition = holder.position;
                if (holderPosition >= positionStart && holderPosition < positionEnd) {
                    holder.addFlags(2);
                    this.recyclerView.s.recycleCachedViewAt(index);
                }
            }
        }
        // No layout is requested here, unlike the add and move paths.
        this.recyclerView.y0 = true;
    }

    /**
     * Clears any running view animation on the child before removing it. The removal still happens
     * when no child is found at index.
     */
    public void removeViewAndClearAnimation(int index) {
        View childAt = this.recyclerView.getChildAt(index);
        if (childAt != null) {
            RecyclerView.J(childAt);
            childAt.clearAnimation();
        }
        this.recyclerView.removeViewAt(index);
    }

    /**
     * Keeps the holder from being recycled, then either moves it from the old top-left corner to
     * the new one, or hides it and queues it as a pending addition. T is called only when an
     * animation was started.
     */
    public void animateAppearance(ItemViewHolder holder, ItemBounds preInfo, ItemBounds postInfo) {
        holder.setIsRecyclable(false);
        ItemChangeAnimator animator = (ItemChangeAnimator) this.recyclerView.c0;
        boolean started;
        // A null preInfo, or one with the same left and top, takes the fade-in path. postInfo is
        // read only when preInfo is non-null.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            started = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else {
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0F);
            animator.pendingAdditions.add(holder);
            started = true;
        }
        if (started) {
            this.recyclerView.T();
        }
    }

    /**
     * Takes the holder out of scrap, passes it to f, and keeps it from being recycled. It then
     * moves the holder between corners, or queues it as a pending removal when the holder is
     * removed or has not moved. preInfo must be non-null.
     */
    public void animatePersistence(ItemViewHolder holder, ItemBounds preInfo, ItemBounds postInfo) {
        this.recyclerView.s.unscrapView(holder);
        this.recyclerView.f(holder);
        holder.setIsRecyclable(false);
        ItemChangeAnimator animator = (ItemChangeAnimator) this.recyclerView.c0;
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View itemView = holder.itemView;
        // A null postInfo falls back to the view's current left and top.
        int newLeft = postInfo == null ? itemView.getLeft() : postInfo.left;
        int newTop = postInfo == null ? itemView.getTop() : postInfo.top;
        boolean started;
        if (!holder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            // Lays the view out at its new corner, keeping its size, before the move runs from the
            // old corner. For example, old (0,0) and new (0,120) with height 100 gives top 120 and
            // bottom 220.
            itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
            started = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
        } else {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
            started = true;
        }
        if (started) {
            this.recyclerView.T();
        }
    }

    /**
     * Kind 1 maps to added, 2 to removed, 4 to updated and 8 to moved. Any other kind is ignored.
     * A move passes positionStart and itemCount as its two arguments.
     */
    public void dispatchUpdate(BadgeType badgeType) {
        int kind = badgeType.kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 4) {
                    if (kind != 8) {
                        return;
                    }
                    this.recyclerView.C.onItemsMoved(badgeType.positionStart, badgeType.itemCount);
                } else {
                    this.recyclerView.C.onItemsUpdated(badgeType.positionStart, badgeType.itemCount);
                }
            } else {
                this.recyclerView.C.onItemsRemoved(badgeType.positionStart, badgeType.itemCount);
            }
        } else {
            this.recyclerView.C.onItemsAdded(badgeType.positionStart, badgeType.itemCount);
        }
    }
}
