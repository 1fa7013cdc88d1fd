/*
 * Bundles a coroutine scope, a lookup service and a workout repository, and hands out two
 * AchievementProvider instances. Each provider is created on first request through a lazy that
 * wraps a ViewModelFactory, and later calls return that same instance.
 */
package achievements;

import app.remote.LookupService;
import app.remote.WorkoutRepository;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ScreenDependencies {
   public final CoroutineScope scope;
   public final LookupService lookupService;
   public final WorkoutRepository workoutRepository;
   public final Lazy primaryProviderLazy;
   public final Lazy secondaryProviderLazy;

   public ScreenDependencies(CoroutineScope scope, LookupService lookupService, WorkoutRepository workoutRepository) {
      this.scope = scope;
      this.lookupService = lookupService;
      this.workoutRepository = workoutRepository;
      // Variants 0 and 1 build their providers from the same three dependencies, so the two
      // accessors return separate but identically configured instances.
      this.primaryProviderLazy = LazyKt.lazy(new ViewModelFactory(this, 0));
      this.secondaryProviderLazy = LazyKt.lazy(new ViewModelFactory(this, 1));
   }

   public final AchievementProvider primaryProvider() {
      return (AchievementProvider)this.primaryProviderLazy.getValue();
   }

   public final AchievementProvider secondaryProvider() {
      return (AchievementProvider)this.secondaryProviderLazy.getValue();
   }
}
