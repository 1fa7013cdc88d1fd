/*
 * Finds Initializer classes listed in a metadata Bundle and creates each one with its dependencies
 * created first. discoverAndInitialize collects matching classes into mDiscovered and then calls
 * doInitialize on each. doInitialize builds the component through its no-argument constructor,
 * recursively initializes its declared dependencies, calls create with the application context and
 * caches the result in mInitialized. Later requests for the same class therefore return the cached
 * object. A single in-progress set, shared across the whole run, detects dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.i0_2;

import app.ui.util.ViewUtils;

import com.sdk.growthbook.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Initialization orchestrator which executes a set of {@link Initializer}s
 */
public final class AppInitializer {

  /**
   * The volatile modifier lets the double-checked locking in getInstance publish a fully
   * constructed instance to other threads.
   */
  public static volatile AppInitializer sInstance;
  public static final Object sLock = new Object();

  public final Context mContext;
  public final HashSet<Class<? extends Initializer<?>>> mDiscovered;
  public final HashMap<Class<?>, Object> mInitialized;

  public AppInitializer(Context context) {
    // Only the application context is kept, so the singleton does not hold on to a shorter-lived
    // context passed in.
    mContext = context.getApplicationContext();
    mDiscovered = new HashSet<>();
    mInitialized = new HashMap<>();
  }

  /**
   * Returns an instance of {@link AppInitializer}.
   *
   * @param context The application context.
   * @return An instance of {@link AppInitializer}.
   */
  public static AppInitializer getInstance(Context context) {
    // Fast path without locking. The second null check inside the lock stops two threads that both
    // saw null from each creating an instance. The first caller's context wins, and contexts
    // passed by later callers are ignored.
    if (sInstance == null) {
      synchronized (sLock) { // Take a lock to avoid races.
        if (sInstance == null) {
          sInstance = new AppInitializer(context);
        }
      }
    }
    return sInstance;
  }

  public final void discoverAndInitialize(Bundle metadata) {
    String startupVal = mContext.getString(R.string.androidx_startup);
    // A null bundle does nothing.
    if (metadata != null) {
      try {
        // One in-progress set is shared by all discovered initializers.
        HashSet<Class<?>> initializing = new HashSet<>();
        Set<String> keys = metadata.keySet();
        for (String key : keys) {
          // A non-string value or a missing value yields the default null, which fails the equals
          // test below and is skipped.
          String value = metadata.getString(key, null);
          if (startupVal.equals(value)) {
            Class<?> clazz = Class.forName(key);
            // Marked classes that do not implement Initializer are skipped silently. A name that
            // cannot be loaded throws ClassNotFoundException, which is wrapped in i0_2 below.
            if (Initializer.class.isAssignableFrom(clazz)) {
              @SuppressWarnings({"unchecked"})
              Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) clazz;
              mDiscovered.add(component);
            }
          }
        }

        // mDiscovered is a HashSet, so the order among unrelated initializers is unspecified; only
        // dependencies() enforces ordering.
        for (Class<? extends Initializer<?>> component : mDiscovered) {
          doInitialize(component, initializing);
        }
      } catch (ClassNotFoundException e) {
        throw new i0_2(e);
      }
    }
  }


  public final Object doInitialize(
      Class<? extends Initializer<?>> component,
      HashSet<Class<?>> initializing) {
    boolean traceEnabled = ViewUtils.isTraceEnabled();
    try {
      if (traceEnabled) {
        ViewUtils.beginTraceSection(component.getSimpleName());
      }
      // The cycle check runs before the cache check. For example, if A depends on B and B depends
      // on A, the second visit to A throws here. That exception is then caught by the caller's
      // catch and surfaces wrapped in i0_2.
      if (initializing.contains(component)) {
        throw new IllegalStateException(
            String.format(
                "Cannot initialize %s. Cycle detected.", component.getName()
            )
        );
      }
      Object result;
      if (!mInitialized.containsKey(component)) {
        initializing.add(component);
        try {
          // Requires a no-argument constructor. Any failure here, in dependencies() or in create
          // is wrapped in i0_2.
          Object instance = component.getDeclaredConstructor().newInstance();
          Initializer<?> initializer = (Initializer<?>) instance;
          List<Class<? extends Initializer<?>>> dependencies =
              initializer.dependencies();

          if (!dependencies.isEmpty()) {
            for (Class<? extends Initializer<?>> clazz : dependencies) {
              // Dependencies that are already cached are skipped. Their results are not handed to
              // create, which receives only the context.
              if (!mInitialized.containsKey(clazz)) {
                doInitialize(clazz, initializing);
              }
            }
          }
          result = initializer.create(mContext);
          // This removal is needed because the discovery loop calls doInitialize again for
          // components already created as dependencies. Without it, the cycle check above would
          // wrongly report those components as cycles.
          initializing.remove(component);
          mInitialized.put(component, result);
        } catch (Throwable e) {
          throw new i0_2(e);
        }
      } else {
        // The component was already created, so its cached result is returned without building a
        // new instance.
        result = mInitialized.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }
}
