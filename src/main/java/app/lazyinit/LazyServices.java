/*
 * Defines two lazy values without computing either. storage is built from a ContextProvider over
 * the given context, network from a StateFactory, and each is built on first access.
 */
package app.lazyinit;

import android.content.Context;

import app.compose.state.StateFactory;
import app.permission.dialog.ContextProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyServices {
   public final Lazy storage;
   public final Lazy network;

   public LazyServices(Context context) {
      this.storage = LazyKt.lazy(new ContextProvider(context, 10));
      this.network = LazyKt.lazy(new StateFactory(2));
   }
}
