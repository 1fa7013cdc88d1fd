package app.views;

import java.util.AbstractSet;
import java.util.Set;

import markers.MutableSetMarker;

/**
 * Mutable set base whose size is given by subclasses.
 */
public abstract class ViewSet extends AbstractSet implements Set, MutableSetMarker {

  public ViewSet() {}

  @Override
  public final int size() {
    // Size always comes from computeSize, which AbstractSet operations rely on.
    return this.computeSize();
  }

  public abstract int computeSize();

  /**
   * The int argument is ignored.
   */
  public ViewSet(final int i) {}
}
