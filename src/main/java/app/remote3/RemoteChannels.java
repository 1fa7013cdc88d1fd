/*
 * Maps each RemoteType to its RemoteCommandHandler. The backing map is built once in the
 * constructor from the given pairs, and nothing changes it afterwards through this class. Read
 * methods delegate to the backing map, and the typed lookups check the argument's type first so
 * that wrong types never reach it. With no pairs the map is empty, so size is 0 and every lookup
 * misses.
 */
package app.remote3;

import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.Pair;
import kotlin.jvm.internal.markers.KMappedMarker;

import remote.RemoteType;

/**
 * A read-only view over a map of RemoteType to handler, built from pairs; every mutating
 * method throws.
 */
public final class RemoteChannels implements Map, KMappedMarker {

   /**
    * Built by MapsKt.mapOf. When two pairs share a key, the later pair's value wins.
    */
   public final Map map;

   public RemoteChannels(Pair ... entries) {
      this.map = MapsKt.mapOf(entries);
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object compute(Object key, BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object computeIfAbsent(Object key, Function function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object computeIfPresent(Object key, BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   /**
    * Keys that are not RemoteType give false instead of reaching the map.
    */
   @Override
   public boolean containsKey(Object key) {
      boolean contains;
      if(!(key instanceof RemoteType)) {
         contains = false;
      } else {
         contains = this.map.containsKey((RemoteType)key);
      }

      return contains;
   }

   @Override
   public boolean containsValue(Object value) {
      boolean contains;
      // Anything that is not a RemoteCommandHandler, null included, gives false.
      if(!(value instanceof RemoteCommandHandler)) {
         contains = false;
      } else {
         contains = this.map.containsValue((RemoteCommandHandler)value);
      }

      return contains;
   }

   @Override
   public Set entrySet() {
      // Returns the backing map's own view rather than a copy. The same holds for keySet and
      // values.
      return this.map.entrySet();
   }

   @Override
   public Object get(Object key) {
      Object handler;
      // A wrong key type and an absent key both give null, so callers cannot tell them apart. A
      // stored value that is not a RemoteCommandHandler would fail the cast with
      // ClassCastException.
      if(!(key instanceof RemoteType)) {
         handler = null;
      } else {
         handler = (RemoteCommandHandler)this.map.get((RemoteType)key);
      }

      return handler;
   }

   @Override
   public boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public Set keySet() {
      return this.map.keySet();
   }

   @Override
   public Object merge(Object key, Object value, BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object put(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public void putAll(Map other) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object putIfAbsent(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object remove(Object key) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean remove(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object replace(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean replace(Object key, Object oldValue, Object newValue) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public void replaceAll(BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public int size() {
      return this.map.size();
   }

   @Override
   public Collection values() {
      return this.map.values();
   }
}
