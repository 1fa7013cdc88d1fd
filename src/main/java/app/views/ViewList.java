package app.views;

import java.util.AbstractList;
import java.util.List;

import markers.MutableListMarker;

/**
 * Mutable list base whose size and removal are given by subclasses.
 */
public abstract class ViewList extends AbstractList implements List, MutableListMarker {

  public ViewList() {}

  @Override
  public final Object remove(final int index) {
    // Routes List.remove(int) to removeAt, so subclasses implement one method.
    return this.removeAt(index);
  }

  @Override
  public final int size() {
    // Size always comes from computeSize.
    return this.computeSize();
  }

  public abstract int computeSize();

  public abstract Object removeAt(int index);

  /**
   * The int argument is ignored.
   */
  public ViewList(final int i) {}
}
