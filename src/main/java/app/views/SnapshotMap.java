package app.views;

import java.util.Map;

import markers.MapMarker;

/**
 * A Map that can produce a snapshot of itself.
 */
public interface SnapshotMap extends Map, MapMarker {

  /**
   * Implementations choose the snapshot type; callers receive a plain Object.
   */
  Object toSnapshot();
}
