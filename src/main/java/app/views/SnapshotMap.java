package app.views;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A Map that can produce a snapshot of itself.
 */
public interface SnapshotMap extends Map, KMappedMarker {

  /**
   * Implementations choose the snapshot type; callers receive a plain Object.
   */
  Object toSnapshot();
}
