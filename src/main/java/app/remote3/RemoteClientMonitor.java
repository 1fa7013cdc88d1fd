/*
 * Holds the observable state behind a status bar: a list of items, a selected item, and a list of
 * extra items. The lists start empty and the selection starts null. The constructor then launches
 * a BackgroundJob on the IO dispatcher in the given scope, handing it this monitor.
 */
package app.remote3;

import animation.BackgroundJob;

import app.statusbar.StatusBarState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RemoteClientMonitor implements StatusBarState {

   public final MutableStateFlow itemsState;
   public final MutableStateFlow selectedState;
   public final MutableStateFlow extraItemsState;
   public final RemoteClient client;

   public RemoteClientMonitor(CoroutineScope scope, RemoteClient client) {
      this.client = client;
      java.util.List emptyList = CollectionsKt.emptyList();
      this.itemsState = StateFlowKt.MutableStateFlow(emptyList);
      StateFlowKt.MutableStateFlow(null);
      this.selectedState = StateFlowKt.MutableStateFlow(null);
      this.extraItemsState = StateFlowKt.MutableStateFlow(emptyList);
      Dispatchers.getDefault();
      // The launch comes last, so every field is set before the background job can read this
      // monitor.
      BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new BackgroundJob(this, scope, null, 1));
   }

   /** The trackers that the status bar shows. */
   @Override
   public StateFlow getTrackers() {
      // Returns the mutable flow typed as a read-only StateFlow, so callers cannot set values
      // through this interface.
      return this.itemsState;
   }
}
