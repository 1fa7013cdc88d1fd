package app.remote3;

import animation.BackgroundJob;

import app.status.StatusBarState;

import bx.w_2;

import kotlinx.coroutines.CoroutineScope;

import p00.d0_2;
import p00.n0_2;

import s00.o1_2;
import s00.q;

/**
 * Both list states start out empty and the selection starts as null; monitoring begins during
 * construction.
 */
public final class RemoteClientMonitor implements StatusBarState {

   public final o1_2 itemsState;
   public final o1_2 selectedState;
   public final o1_2 extraItemsState;
   public final RemoteClient client;

   public RemoteClientMonitor(CoroutineScope scope, RemoteClient client) {
      this.client = client;
      w_2 emptyList = w_2.q;
      this.itemsState = q.c(emptyList);
      // This state is created and then discarded, so nothing can observe it.
      q.c(null);
      this.selectedState = q.c(null);
      this.extraItemsState = q.c(emptyList);
      w00.e_2 defaultScheduler = n0_2.a;
      // The job is launched in the caller's scope, so it stops when that scope is cancelled.
      d0_2.y(scope, w00.d_2.s, null, new BackgroundJob(this, scope, null, 1), 2);
   }
}
