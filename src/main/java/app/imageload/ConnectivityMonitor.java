/*
 * Links a LoaderHost to Android component callbacks without keeping the host alive. The host is
 * held through a weak reference, and every entry point shuts the monitor down once that reference
 * is empty. register picks a network observer once and seeds connected from it. Trim and
 * low-memory callbacks cut down the host's memory cache and run its evictor. Every method is
 * synchronized on this instance, and unregister runs its teardown only once.
 */
package app.imageload;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

import compat.ContextHelper;
import drill.DrillInfoCompanion;
import loader.LoaderHost;
import memory.MemoryCache;
import app.adapters2.ModuleHolder;
import app.network.callbacks.Stoppable;
import network.NetworkObserver;

public final class ConnectivityMonitor implements ComponentCallbacks2 {

    /**
     * Set by the first unregister; every later unregister returns at once.
     */
    public boolean closed;
    /**
     * Starts true and is replaced by the chosen observer's isActive() during register.
     */
    public boolean connected;
    /**
     * Weak so the monitor never keeps the host reachable; a null get() is the signal to
     * unregister.
     */
    public final WeakReference ownerRef;
    /**
     * Null until the first register with a live host; once set, register leaves it alone.
     */
    public Stoppable networkMonitor;
    public Context appContext;

    public ConnectivityMonitor(LoaderHost imageLoader) {
        this.ownerRef = new WeakReference<>(imageLoader);
        this.connected = true;
    }

    public final synchronized void register() {
        LoaderHost owner = (LoaderHost) this.ownerRef.get();
        if (owner != null) {
            // Only the first register with a live host builds an observer; later calls keep the
            // existing one.
            if (this.networkMonitor == null) {
                Stoppable connectivityObserver;
                if (owner.settings.networkEnabled) {
                    Context context = owner.context;
                    ConnectivityManager systemService = ContextHelper.getSystemService(context, ConnectivityManager.class);
                    // A NetworkObserver is built only when the service exists and
                    // ACCESS_NETWORK_STATE is granted. A disabled setting, a missing service or a
                    // denied permission each leads to a ModuleHolder instead.
                    if (systemService != null && ContextHelper.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                        try {
                            connectivityObserver = new NetworkObserver(systemService, this);
                        } catch (Exception e) {
                            // A constructor that throws makes register fall back to ModuleHolder
                            // instead of failing.
                            connectivityObserver = new ModuleHolder();
                        }
                    } else {
                        connectivityObserver = new ModuleHolder();
                    }
                } else {
                    connectivityObserver = new ModuleHolder();
                }
                this.networkMonitor = connectivityObserver;
                // Reflects the observer at registration time; with the fallback it is whatever
                // ModuleHolder.isActive() returns.
                this.connected = connectivityObserver.isActive();
            }

        } else {
            // The host has already been collected, so shut down instead of registering.
            this.unregister();
        }
    }

    public final synchronized void unregister() {
        if (this.closed) {
            return;
        }
        // Set before teardown so that a repeated call does nothing, even if a step below throws.
        this.closed = true;
        Context context = this.appContext;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }

        Stoppable connectivityObserver = this.networkMonitor;
        if (connectivityObserver != null) {
            connectivityObserver.shutdown();
        }
        // After clearing, get() returns null, so later register and callback calls route back to
        // unregister, which is then a no-op.
        this.ownerRef.clear();
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration newConfig) {
        LoaderHost owner = (LoaderHost) this.ownerRef.get();
        // The new configuration is ignored; the callback only checks whether the host is still
        // alive.
        if (owner == null) {
            unregister();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // Treated as level 80, the TRIM_MEMORY_COMPLETE value of ComponentCallbacks2. It is at
        // least 10 and not 20, so the evictor below runs.
        this.onTrimMemory(80);
    }

    @Override
    public final synchronized void onTrimMemory(int level) {
        LoaderHost owner = (LoaderHost) this.ownerRef.get();
        if (owner != null) {
            // getValue() may return null, in which case no trimming or eviction happens.
            MemoryCache memoryCache = (MemoryCache) owner.cache.getValue();
            if (memoryCache != null) {
                memoryCache.cache.trimMemory(level);
                DrillInfoCompanion weakMemoryCache = memoryCache.evictor;
                // The evictor's monitor is taken while this monitor is still held, so both locks
                // are held during eviction.
                synchronized (weakMemoryCache) {
                    // Eviction runs for every level from 10 upward except exactly 20. For example,
                    // 15 and 80 evict, while 5 and 20 only trim the cache.
                    if (level >= 10 && level != 20) {
                        weakMemoryCache.evict();
                    }
                }
            }
        } else {
            this.unregister();
        }
    }
}
