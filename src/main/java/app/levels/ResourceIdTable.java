/*
 * Stores a fixed map of seven integer keys to integer values, together with the injected
 * repository, the feature flags and a lazily created context-derived value. Nothing in this class
 * reads them back.
 */
package app.levels;

import android.content.Context;

import app.flags.FeatureFlags;

import app.permission.dialog.ContextProvider;

import app.sync.ConsoleStatusChecker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ResourceIdTable {
    public final Object entries;
    public final ConsoleStatusChecker repository;
    public final FeatureFlags flags;
    public final Lazy context;

    public ResourceIdTable(Context context, ConsoleStatusChecker profileRepository, FeatureFlags featureFlags) {
        this.repository = profileRepository;
        this.flags = featureFlags;
        // The ContextProvider is only constructed here. Its work runs on the first access to the
        // Lazy, not when the table is built.
        this.context = LazyKt.lazy(new ContextProvider(context, 5));
        this.entries = MapsKt.mapOf(new Pair[]{new Pair(3, 4577), new Pair(5, 4578), new Pair(6, 4580), new Pair(9, 4576), new Pair(14, 4579), new Pair(19, 4585), new Pair(20, 4586)});
    }
}
