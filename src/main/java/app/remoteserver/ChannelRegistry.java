/*
 * Read-only map from RemoteType keys to RemoteChannel values, built once from key-value pairs and
 * backed by a Kotlin map. Queries go to the delegate, after lookups check the argument type. Every
 * mutating Map method, including the default ones such as compute, merge and replaceAll, throws
 * UnsupportedOperationException. Size, emptiness and iteration therefore stay as they were at
 * construction.
 */
package app.remoteserver;

import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.jvm.internal.markers.KMappedMarker;

import remote.RemoteType;

import kotlin.Pair;

public final class ChannelRegistry implements Map, KMappedMarker {
    /**
     * Built by mapOf, which keeps the pairs' insertion order for iteration; with duplicate keys,
     * the value from the last pair wins.
     */
    public final Map delegate;

    /**
     * With no pairs the registry is empty: isEmpty returns true, size returns 0 and get returns
     * null for every key.
     */
    public ChannelRegistry(Pair... entryArr) {
        this.delegate = MapsKt.mapOf(entryArr);
    }

    @Override
    public final void clear() {
        // Overridden so that clearing fails with UnsupportedOperationException instead of emptying
        // the registry.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object compute(Object obj, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfAbsent(Object obj, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfPresent(Object obj, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key that is not a RemoteType, including null, returns false without reaching the
        // delegate.
        if (obj instanceof RemoteType) {
            return this.delegate.containsKey((RemoteType) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Only RemoteChannel values can match; any other argument, including null, returns false.
        if (obj instanceof RemoteChannel) {
            return this.delegate.containsValue((RemoteChannel) obj);
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        // Returns the delegate's entry view directly; entrySet, keySet and values all hand back
        // the delegate's own views.
        return this.delegate.entrySet();
    }

    @Override
    public final Object get(Object obj) {
        // A null or non-RemoteType key returns null, the same result as a RemoteType with no
        // channel.
        if (obj instanceof RemoteType) {
            return (RemoteChannel) this.delegate.get((RemoteType) obj);
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.delegate.keySet();
    }

    @Override
    public final Object merge(Object obj, Object obj2, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // Every write path throws the same exception, so a caller that expects a mutable map fails
        // when it first tries to write, not at construction.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object putIfAbsent(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object replace(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Collection values() {
        return this.delegate.values();
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // The two-argument remove is overridden as well, so the conditional removal inherited from
        // Map cannot change the registry.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        // The three-argument conditional replace also throws, whether or not the current value
        // matches.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
