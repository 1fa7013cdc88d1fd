/*
 * Shows a fixed range of a BaseList without copying it, reading each element from the backing list
 * at offset plus index. The size is fixed when the view is made, so later changes to the backing
 * list's size do not change it.
 */
package app.views;

import java.util.List;
import java.util.RandomAccess;

import app.common.Utils;

import app.ui.util2.UiUtilsKt;

/**
 * Read-only view over a range of another list.
 */
public final class SubList extends BaseList implements RandomAccess {

  public final BaseList backing;

  public final int offset;

  public final int size;

  public SubList(final BaseList backing, final int offset, final int end) {
    super(0);
    this.backing = backing;
    this.offset = offset;
    // The range is checked against the backing size before size is computed as end minus offset.
    UiUtilsKt.checkFromToIndex(offset, end, backing.getSize());
    this.size = end - offset;
  }

  @Override
  public final int getSize() {
    return this.size;
  }

  @Override
  public final Object get(final int index) {
    final int size = this.size;
    // Bounds are checked against this view's size rather than the backing list's, so index 3 on a
    // size-3 view fails even when the backing list is longer.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(Utils.concatWithInts("index: ", index, size, ", size: "));
    }
    return this.backing.get(this.offset + index);
  }

  @Override
  public final List subList(final int fromIndex, final int toIndex) {
    // A sub-range goes straight to the backing list: offset 2 with subList(1, 3) gives a view over
    // backing indexes 3 to 5, with no nesting of views.
    UiUtilsKt.checkFromToIndex(fromIndex, toIndex, this.size);
    final int offset = this.offset;
    return new SubList(this.backing, offset + fromIndex, offset + toIndex);
  }
}
