/*
 * Presents an ArrayList as a mutable list through ViewList, and every change is written into that
 * stored list. add maps its index with CollectionsKt.positionIndex, while get, set and removeAt
 * use CollectionsKt.elementIndex, so those methods decide how an index relates to the ArrayList.
 */
package app.views;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * List backed by an ArrayList, with indexes mapped through CollectionsKt.
 */
public final class WrappedList extends ViewList {

  /**
   * Kept by reference rather than copied, so changes made through this list and changes made
   * directly on the ArrayList are seen by both.
   */
  public final ArrayList delegate;

  public WrappedList(final ArrayList delegate) {
    super(0);
    this.delegate = delegate;
  }

  @Override
  public final int computeSize() {
    return this.delegate.size();
  }

  @Override
  public final void add(final int index, final Object element) {
    this.delegate.add(CollectionsKt.positionIndex(index, this), element);
  }

  @Override
  public final Object removeAt(final int index) {
    // ViewList.remove(int) forwards here, so both removal paths use the same index mapping.
    return this.delegate.remove(CollectionsKt.elementIndex(index, this));
  }

  @Override
  public final void clear() {
    this.delegate.clear();
  }

  @Override
  public final Object get(final int index) {
    return this.delegate.get(CollectionsKt.elementIndex(index, this));
  }

  @Override
  public final Iterator iterator() {
    // Both no-argument iterators start at position 0, while listIterator(int) starts at the given
    // index.
    return new WrappedListIterator(this, 0);
  }

  @Override
  public final ListIterator listIterator() {
    return new WrappedListIterator(this, 0);
  }

  @Override
  public final Object set(final int index, final Object element) {
    final ArrayList backing = this.delegate;
    return backing.set(CollectionsKt.elementIndex(index, this), element);
  }

  @Override
  public final ListIterator listIterator(final int index) {
    return new WrappedListIterator(this, index);
  }
}
